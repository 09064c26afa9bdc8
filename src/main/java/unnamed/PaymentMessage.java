/*
 * Carries one ride payment to the server as public fields; the constructor fills the request side
 * and leaves status to the reply.
 */
package unnamed;

/**
 * Pays a ride: by card, the server charges the stored card; by cash or terminal, it records that
 * the driver was paid. The answer is this message with the status set.
 */
public class PaymentMessage extends Message {

    public String orderId;
    public PaymentType paymentType;
    public Money amount;
    public String cardId;
    public String cvv;
    public PaymentStatus status;

    public PaymentMessage() {
    }

    /**
     * status stays unset here, because the server's answer fills it.
     */
    public PaymentMessage(String orderId, PaymentType type, Money amount, String cardId, String cvv) {
        this.orderId = orderId;
        this.paymentType = type;
        this.amount = amount;
        this.cardId = cardId;
        this.cvv = cvv;
    }

    @Override
    public int getType() {
        return 1110;
    }
}
