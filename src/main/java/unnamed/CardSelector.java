/*
 * The shown wallet-pick callbacks forward both arguments to the presenter unchanged.
 */
package unnamed;

/**
 * Hears the payment picked on the wallet page: the type, and the card for a card payment.
 */
public interface CardSelector {

    void select(PaymentType type, PaymentCard card);
}
