/*
 * Forwards a click on the wallet's Add button, together with the clicked view, to the static
 * PassengerWalletActivity.onAddButtonClick for the activity it was made for.
 */
package unnamed;

import android.view.View;

import com.lanviren.taxi.passenger.presentation.wallet.PassengerWalletActivity;

/**
 * The wallet's Add button.
 */
public final class AddClickListener implements View.OnClickListener {

    private final PassengerWalletActivity activity;

    private AddClickListener(PassengerWalletActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(PassengerWalletActivity activity) {
        return new AddClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        PassengerWalletActivity.onAddButtonClick(activity, view);
    }
}
