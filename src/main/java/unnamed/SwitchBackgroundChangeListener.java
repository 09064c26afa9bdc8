/*
 * Notified with a CustomSwitchWithBackground and its new checked state.
 */
package unnamed;

import com.lanviren.taxi.android.presentation.widget.CustomSwitchWithBackground;

public interface SwitchBackgroundChangeListener {

    void onCheckedChanged(CustomSwitchWithBackground view, boolean checked);

}
