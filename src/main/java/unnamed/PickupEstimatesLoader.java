/*
 * Maps each emission of the booking's estimates to one PickupEstimate per driver found, in the
 * order they were found.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import io.reactivex.Observable;

/**
 * The arrival times of the drivers a booking found, from their drives to the pickup: each
 * driver's duration from now; a driver without a drive has no arrival time.
 */
public class PickupEstimatesLoader {

    private final DriversOrderPresenter booking;

    public PickupEstimatesLoader(DriversOrderPresenter booking) {
        this.booking = booking;
    }

    public Observable<List<PickupEstimate>> getEstimates() {
        return booking.getEstimates().map(found -> {
            // An empty result yields an empty list rather than an error.
            if (found.isEmpty()) {
                return Collections.<PickupEstimate>emptyList();
            }
            // The clock is read once per emission, so every driver's time counts from the same
            // instant.
            long now = System.currentTimeMillis();
            List<PickupEstimate> estimates = new ArrayList<>();
            for (Estimation estimation : found.get()) {
                // duration is multiplied by 1000 to give milliseconds, so it is in seconds: 90
                // gives now + 90000.
                estimates.add(new PickupEstimate(estimation.driverId, estimation.details == null ? null
                        : new PickupEstimateTime(now + estimation.details.duration * 1000)));
            }
            return estimates;
        });
    }
}
