package unnamed;

final class CardPaymentCallback implements CardSelector {
    private final PaymentPresenter presenter;

    private CardPaymentCallback(PaymentPresenter presenter) {
        this.presenter = presenter;
    }

    public static CardSelector create(PaymentPresenter presenter) {
        return new CardPaymentCallback(presenter);
    }

    @Override
    public void select(PaymentType paymentType, PaymentCard paymentCard) {
        // Wallet pick that only selects the card. No payment starts from here.
        PaymentPresenter.onCardPicked(presenter, paymentType, paymentCard);
    }
}
