/*
 * Relays a wallet entry's default-card tap to the activity's presenter, turning the tapped view
 * into the entry's index.
 */
package unnamed;

import android.view.View;

import com.lanviren.taxi.passenger.presentation.wallet.PassengerWalletActivity;

/**
 * Passes a card entry's controls to the wallet presenter, with the entry's index.
 */
public class ItemSelectionListener implements WalletItemListener {

    private final PassengerWalletActivity activity;

    public ItemSelectionListener(PassengerWalletActivity activity) {
        this.activity = activity;
    }

    /**
     * The index is the view's position among the list content's children, so a view that is not a
     * direct child gives -1; the activity's callback must be a WalletPresenter or the cast throws.
     */
    @Override
    public void onDefaultClicked(View item) {
        ((WalletPresenter) activity.getCallback())
                .onDefaultClicked(PassengerWalletActivity.getListContent(activity).indexOfChild(item));
    }
}
