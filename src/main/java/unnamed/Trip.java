/*
 * Holds fee amounts as public mutable longs with no logic. TripOption extends this class, so each
 * option carries the same fee fields as a tariff.
 */
package unnamed;

/**
 * The fees of a tariff or of one of its options, in the currency's minor unit: the fare to start
 * with, per kilometer, per minute of driving, per hour of an hourly booking, the fare to start with
 * as the fares page's duration row shows it, the combined rate (per kilometer, sixty times) of the
 * time-and-mileage modes, and the rate per hour.
 */
public class Trip {

    public long fareAmount;
    public long mileageFee;
    public long timeFee;
    public long hourlyFee;
    public long durationFee;
    public long combinedRate;
    public long totalAmount;
}
