/*
 * The outcome a payment status maps to, as PaymentStatusHelper.outcomeOf decides it.
 */
package unnamed;

/**
 * What a payment status comes to: paid, refused, still running, or nothing yet (no payment has
 * started).
 */
public enum PaymentOutcome {
    SUCCESS,
    ERROR,
    PROCESSING,
    NONE
}
