/*
 * Maps an order's PaymentInfo type onto the PaymentMethod enum that the lists and pages use.
 */
package unnamed;

/**
 * Finds the payment method that an order's payment info stands for.
 */
public final class PaymentMethodResolver {

    private PaymentMethodResolver() {
    }

    /**
     * The method of the info's payment type, or null when the info names no type.
     */
    public static PaymentMethod resolve(PaymentInfo info) {
        // info itself must not be null; only a missing type gives null.
        if (info.type == null) {
            return null;
        }
        switch (info.type) {
            case CASH:
                return PaymentMethod.CASH;
            case TERMINAL:
                return PaymentMethod.TERMINAL;
            // Every type other than CASH and TERMINAL maps to CREDIT_CARD.
            default:
                return PaymentMethod.CREDIT_CARD;
        }
    }
}
