/*
 * Enum with two values, BACK and EXIT, and no behaviour.
 */
package unnamed;

/**
 * How a booking screen is left: back to the screen before it, or out of the booking.
 */
public enum ExitMode {
    BACK, EXIT
}
