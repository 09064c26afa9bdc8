package unnamed;

/**
 * The outcome and the text of a ride's payment status.
 */
public final class PaymentStatusHelper {

    private PaymentStatusHelper() {
    }

    /**
     * PAID is a success and DECLINED an error; a payment with no status yet still runs.
     */
    public static PaymentOutcome outcomeOf(PaymentStatus status) {
        if (status == PaymentStatus.PAID) {
            return PaymentOutcome.SUCCESS;
        }
        return status == PaymentStatus.DECLINED ? PaymentOutcome.ERROR : PaymentOutcome.PROCESSING;
    }

    /**
     * "Processing" while the payment runs, the bank's refusal once declined, and once paid how:
     * in cash, at the terminal, or with the card (its label when the card is known).
     */
    public static String describe(PaymentType type, PaymentStatus status, AppMessages labels, PaymentCard card) {
        switch (outcomeOf(status)) {
            case PROCESSING:
                return labels.processing();
            case ERROR:
                return labels.bankError();
            default:
                break;
        }
        if (type == PaymentType.CASH) {
            return labels.paidByCash();
        }
        if (type == PaymentType.TERMINAL) {
            return labels.paidByTerminal();
        }
        return card != null ? labels.paidWith(card.getLabel()) : labels.paidByCard();
    }
}
