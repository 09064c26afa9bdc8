/*
 * Turns a click on an entry's cover button into a presenter call carrying that entry's position
 * among the wallet list's children.
 */
package unnamed;

import android.view.View;

import com.lanviren.taxi.passenger.presentation.wallet.PassengerWalletActivity;

/**
 * Passes the controls every wallet entry has to the wallet presenter, with the entry's index.
 */
public class WidgetEventListener implements WalletWidgetListener {

    private final PassengerWalletActivity activity;

    public WidgetEventListener(PassengerWalletActivity activity) {
        this.activity = activity;
    }

    /**
     * The position comes from indexOfChild, which gives -1 when the clicked view is not a direct
     * child of the list content.
     */
    @Override
    public void onCoverButtonClicked(View item) {
        ((WalletPresenter) activity.getCallback())
                .onCoverButtonClicked(PassengerWalletActivity.getListContent(activity).indexOfChild(item));
    }
}
