/*
 * Click listener for the dropoff page's confirm button. It forwards the click to the activity's
 * current callback.
 */
package unnamed;

import android.view.View;

import com.lanviren.taxi.passenger.presentation.PassengerDropoffAddressActivity;

/**
 * Confirms the dropoff.
 */
public final class DropoffConfirmClickListener implements View.OnClickListener {

    private final PassengerDropoffAddressActivity activity;

    public DropoffConfirmClickListener(PassengerDropoffAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // With no callback set on the activity, the click is dropped instead of failing on a null
        // callback.
        if (activity.hasCallback()) {
            activity.getCallback().onConfirmClicked();
        }
    }
}
