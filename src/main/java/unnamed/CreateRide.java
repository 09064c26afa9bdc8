/*
 * A plain data holder pairing a tariff with a start time in milliseconds.
 */
package unnamed;

/**
 * A ride to price by a tariff: the tariff and when the ride starts, in milliseconds.
 */
public class CreateRide {

    public DriverCandidate tariff;
    public long startTime;
}
