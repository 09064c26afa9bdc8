package unnamed;

import android.view.View;

/**
 * Hears the controls every wallet entry has.
 */
public interface WalletWidgetListener {

    /**
     * The button on the cover of an entry that can no longer be used, which removes it.
     */
    void onCoverButtonClicked(View item);
}
