/*
 * Runs once before a draw, detaches itself from the coupon view's tree observer, and then tells
 * the activity that the coupon is laid out.
 */
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

import com.lanviren.taxi.passenger.presentation.PassengerConfirmBookingActivity;

/**
 * Places the confirm screen's options against the coupon once the coupon is measured; it acts on
 * the next drawing only.
 */
public class CouponPreDrawListener implements ViewTreeObserver.OnPreDrawListener {

    private final PassengerConfirmBookingActivity activity;

    public CouponPreDrawListener(PassengerConfirmBookingActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onPreDraw() {
        View coupon = activity.findViewById(ViewIds.confirm_booking_coupon);
        if (coupon != null) {
            // The listener is only removed once the coupon view exists, so until then
            // onCouponLaidOut runs again before every draw.
            coupon.getViewTreeObserver().removeOnPreDrawListener(this);
        }
        activity.onCouponLaidOut();
        // Returning true lets the current frame draw as planned rather than cancelling it.
        return true;
    }
}
