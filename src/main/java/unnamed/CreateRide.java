package unnamed;

/**
 * A ride to price by a tariff: the tariff, when the ride starts and the longest wait for the pickup,
 * in milliseconds.
 */
public class CreateRide {

    public DriverCandidate tariff;
    public long startTime;
    public long maxPickupEta;
}
