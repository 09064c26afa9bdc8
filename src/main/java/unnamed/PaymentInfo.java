/*
 * A plain holder of three package-visible fields with no behaviour; readers use the fields
 * directly.
 */
package unnamed;

/**
 * How an order is paid and where its payment stands: the payment type, the card charged for a
 * card payment, and the status once a payment has started (null before).
 */
public class PaymentInfo {

    PaymentType type;
    EntityId cardId;
    PaymentStatus status;
}
