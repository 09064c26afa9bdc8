/*
 * Maps a ride's payment status to an outcome and builds the status text from that outcome.
 * describe goes through outcomeOf, so the two always agree on what counts as paid.
 */
package unnamed;

/**
 * The outcome and the text of a ride's payment status.
 */
public final class PaymentStatusHelper {

    private PaymentStatusHelper() {
    }

    /**
     * PAID is a success, DECLINED an error and PROCESSING still runs; no status is no payment yet.
     */
    public static PaymentOutcome outcomeOf(PaymentStatus status) {
        if (status == null) {
            return PaymentOutcome.NONE;
        }
        switch (status) {
            case PAID:
                return PaymentOutcome.SUCCESS;
            case DECLINED:
                return PaymentOutcome.ERROR;
            // PROCESSING lands here through default, as would any other constant.
            default:
                return PaymentOutcome.PROCESSING;
        }
    }

    /**
     * "Processing" while the payment runs, the bank's refusal once declined, and once paid how:
     * in cash, at the terminal, or with the card (its label when the card is known); null before
     * any payment.
     */
    public static String describe(PaymentType type, PaymentStatus status, AppMessages labels, PaymentCard card) {
        switch (outcomeOf(status)) {
            case NONE:
                return null;
            case PROCESSING:
                return labels.processing();
            case ERROR:
                return labels.bankError();
            // Only SUCCESS reaches the paid texts below.
            default:
                break;
        }
        if (type == PaymentType.CASH) {
            return labels.paidByCash();
        }
        if (type == PaymentType.TERMINAL) {
            return labels.paidByTerminal();
        }
        // Any type other than cash or terminal, null included, is treated as a card; for example,
        // CREDIT_CARD with a null card gives paidByCard.
        return card != null ? labels.paidWith(card.getLabel()) : labels.paidByCard();
    }
}
