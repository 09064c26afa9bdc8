/*
 * Runs once, just before the confirm button is first drawn, when its height is known, and passes
 * that height to the activity as the pin's bottom inset.
 */
package unnamed;

import android.view.ViewTreeObserver;

import com.lanviren.taxi.passenger.presentation.PassengerDropoffAddressActivity;

/**
 * Keeps the dropoff pin in the middle of the map left visible above the confirm button, once the
 * button is measured.
 */
public final class ConfirmButtonPreDrawListener implements ViewTreeObserver.OnPreDrawListener {

    private final PassengerDropoffAddressActivity activity;

    public ConfirmButtonPreDrawListener(PassengerDropoffAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onPreDraw() {
        // Removing itself first means later draws skip this step; returning true lets the pending
        // draw go ahead.
        activity.getConfirmButton().getViewTreeObserver().removeOnPreDrawListener(this);
        activity.setPinInsets(-1, activity.getConfirmButton().getHeight());
        return true;
    }
}
