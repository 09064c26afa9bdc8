/*
 * Two service kinds within a vehicle type: REGULAR for point-to-point rides and HOURLY for a car
 * with its driver by the hour.
 */
package unnamed;

/**
 * The kind of service within a vehicle type: a ride from A to B, or a car with its driver by the
 * hour.
 */
public enum ServiceFilter {
    REGULAR,
    HOURLY
}
