package unnamed;

/**
 * How soon a found driver gets to the pickup: the driver, and the time of arrival, when known.
 */
public class PickupEstimate {

    public final CardId driverId;
    public final PickupEstimateTime eta;

    public PickupEstimate(CardId driverId, PickupEstimateTime eta) {
        this.driverId = driverId;
        this.eta = eta;
    }
}
