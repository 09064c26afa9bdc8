/*
 * Runs once, just before the pin's first draw after layout, when its height is known, and shifts
 * the pin up by half that height.
 */
package unnamed;

import android.view.ViewTreeObserver;
import android.widget.ImageView;

import com.lanviren.taxi.passenger.presentation.PassengerDropoffAddressActivity;

/**
 * Lifts the dropoff pin once it is measured, so that its tip, not its middle, marks the map's
 * middle.
 */
public final class PinPreDrawListener implements ViewTreeObserver.OnPreDrawListener {

    private final PassengerDropoffAddressActivity activity;
    private final ImageView pin;

    public PinPreDrawListener(PassengerDropoffAddressActivity activity, ImageView pin) {
        this.activity = activity;
        this.pin = pin;
    }

    @Override
    public boolean onPreDraw() {
        // Removed first so later frames don't run it again.
        pin.getViewTreeObserver().removeOnPreDrawListener(this);
        // E.g. a 48-pixel pin moves up 24 pixels, putting its bottom edge where its centre was.
        pin.setTranslationY(-pin.getHeight() / 2f);
        // Returning true lets this draw go ahead.
        return true;
    }
}
