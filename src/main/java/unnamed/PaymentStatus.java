/*
 * The payment state of a ride, which PaymentStatusHelper maps to an outcome.
 */
package unnamed;

/**
 * Where the payment of a ride stands.
 */
public enum PaymentStatus {
    PROCESSING,
    PAID,
    DECLINED
}
