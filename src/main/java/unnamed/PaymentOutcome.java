package unnamed;

/**
 * What a payment status comes to: paid, refused, or still running.
 */
public enum PaymentOutcome {
    SUCCESS,
    ERROR,
    PROCESSING
}
