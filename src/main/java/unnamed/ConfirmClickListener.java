/*
 * Forwards a confirm tap to the activity's callback only when a callback is set and no driver
 * request is running, so taps during a running request are dropped.
 */
package unnamed;

import android.view.View;

import com.lanviren.taxi.passenger.presentation.PassengerConfirmBookingActivity;

/**
 * The confirm button of the confirm-booking screen: it books, unless drivers are being requested
 * already.
 */
public class ConfirmClickListener implements View.OnClickListener {

    private final PassengerConfirmBookingActivity activity;

    public ConfirmClickListener(PassengerConfirmBookingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (activity.hasCallback() && !activity.isRequestingDrivers()) {
            activity.getCallback().onConfirmClick();
        }
    }
}
