/*
 * Reports which booking part blocked a submission, with NONE standing for success.
 */
package unnamed;

/**
 * Which part of a booking keeps it from being submitted; NONE when it was submitted.
 */
public enum BookingField {
    NONE,
    PICKUP_LOCATION
}
