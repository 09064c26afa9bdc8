/*
 * Pairs a driver id with an arrival time. eta is null when the driver has no drive details, which
 * is how PickupEstimatesLoader builds it.
 */
package unnamed;

/**
 * How soon a found driver gets to the pickup: the driver, and the time of arrival, when known.
 */
public class PickupEstimate {

    public final EntityId driverId;
    public final PickupEstimateTime eta;

    public PickupEstimate(EntityId driverId, PickupEstimateTime eta) {
        this.driverId = driverId;
        this.eta = eta;
    }
}
