/*
 * Null-tolerant checks of a PaymentInfo's status and type. needsCardSelection builds on hasError.
 */
package unnamed;

/**
 * Checks of an order's payment info; a null info means no payment has started.
 */
public final class PaymentUtils {

    private PaymentUtils() {
    }

    /**
     * The last payment was declined.
     */
    public static boolean hasError(PaymentInfo info) {
        return info != null && info.status == PaymentStatus.DECLINED;
    }

    /**
     * A card payment was declined, so another card has to be picked before paying again.
     */
    public static boolean needsCardSelection(PaymentInfo info) {
        // hasError already returns false for a null info, so info.type is read only when info is
        // non-null.
        return hasError(info) && info.type == PaymentType.CREDIT_CARD;
    }
}
