/*
 * Enumerates the charging schemes a tariff can use for a ride's fare.
 */
package unnamed;

/**
 * How a tariff charges: by distance, by time, by the one or the other of both whichever is more,
 * both added, or by the hour.
 */
public enum TaximeterMode {
    MILEAGE,
    TIME,
    TIME_OR_MILEAGE,
    TIME_AND_MILEAGE,
    TIME_HOURLY
}
