package unnamed;

final class CardSelectionCallback implements CardSelector {
    private final PaymentPresenter presenter;

    private CardSelectionCallback(PaymentPresenter presenter) {
        this.presenter = presenter;
    }

    public static CardSelector create(PaymentPresenter presenter) {
        return new CardSelectionCallback(presenter);
    }

    @Override
    public void select(PaymentType paymentType, PaymentCard paymentCard) {
        // Wallet pick that both selects the card and starts a card payment, unlike
        // CardPaymentCallback.
        PaymentPresenter.onCardPickedForPayment(presenter, paymentType, paymentCard);
    }
}
