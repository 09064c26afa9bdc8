/*
 * Has the same shape as CardPickedCallback but forwards the chosen type and card to
 * PaymentPresenter.onCardPickedForPayment. Instances come only from create, which returns them
 * typed as CardSelector.
 */
package unnamed;

final class CardPickedForPaymentCallback implements CardSelector {
    private final PaymentPresenter presenter;

    private CardPickedForPaymentCallback(PaymentPresenter presenter) {
        this.presenter = presenter;
    }

    public static CardSelector create(PaymentPresenter presenter) {
        return new CardPickedForPaymentCallback(presenter);
    }

    @Override
    public void select(PaymentType paymentType, PaymentCard paymentCard) {
        // Wallet pick that both selects the card and starts a card payment, unlike
        // CardPickedCallback.
        PaymentPresenter.onCardPickedForPayment(presenter, paymentType, paymentCard);
    }
}
