/*
 * Click listener for the wallet's expired-entries button. It is made through create and forwards
 * each click to the activity.
 */
package unnamed;

import android.view.View;

import com.lanviren.taxi.passenger.presentation.wallet.PassengerWalletActivity;

/**
 * The wallet's button that shows the expired entries.
 */
public final class ExpiredClickListener implements View.OnClickListener {

    private final PassengerWalletActivity activity;

    private ExpiredClickListener(PassengerWalletActivity activity) {
        this.activity = activity;
    }

    /**
     * Returns the plain OnClickListener type, so callers depend only on that interface.
     */
    public static View.OnClickListener create(PassengerWalletActivity activity) {
        return new ExpiredClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        // Forwards to the activity's static handler with both the activity and the clicked view.
        PassengerWalletActivity.onExpiredButtonClick(activity, view);
    }
}
