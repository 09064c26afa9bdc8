/*
 * Notified with a CustomSwitchWithImage and its new checked state.
 */
package unnamed;

import com.lanviren.taxi.android.presentation.widget.CustomSwitchWithImage;

public interface SwitchImageChangeListener {

    void onCheckedChanged(CustomSwitchWithImage view, boolean checked);

}
