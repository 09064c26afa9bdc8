/*
 * Pre-draw listener that runs once, when the address container has been laid out. It hands the
 * container's bottom edge to the activity as the pin's inset.
 */
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

import com.lanviren.taxi.passenger.presentation.PassengerDropoffAddressActivity;

/**
 * Keeps the dropoff pin in the middle of the map left visible under the address field, once the
 * field is measured.
 */
public final class EditContainerPreDrawListener implements ViewTreeObserver.OnPreDrawListener {

    private final PassengerDropoffAddressActivity activity;
    private final View container;

    public EditContainerPreDrawListener(PassengerDropoffAddressActivity activity, View container) {
        this.activity = activity;
        this.container = container;
    }

    @Override
    public boolean onPreDraw() {
        // Removes itself first, so it runs for one frame only.
        container.getViewTreeObserver().removeOnPreDrawListener(this);
        // getBottom is measured in pixels from the top of the container's parent, so it is final
        // only after layout, which pre-draw guarantees.
        activity.setPinInsets(container.getBottom(), -1);
        // Returning true lets this frame draw.
        return true;
    }
}
