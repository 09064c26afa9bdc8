/*
 * Forwards clicks on the confirm-booking screen's service class to the screen's callback.
 */
package unnamed;

import android.view.View;

import com.lanviren.taxi.passenger.presentation.PassengerConfirmBookingActivity;

/**
 * The service class of the confirm-booking screen: it opens the class's fares.
 */
public class VehicleClassClickListener implements View.OnClickListener {

    private final PassengerConfirmBookingActivity activity;

    public VehicleClassClickListener(PassengerConfirmBookingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Drops the click when the activity has no callback, rather than failing on a missing one.
        if (activity.hasCallback()) {
            activity.getCallback().onVehicleClassClick();
        }
    }
}
