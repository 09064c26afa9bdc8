/*
 * Adapts a wallet choice to PaymentPresenter.onCardPicked and holds only the presenter. The
 * private constructor leaves create as the only way to build one.
 */
package unnamed;

final class CardPickedCallback implements CardSelector {
    private final PaymentPresenter presenter;

    private CardPickedCallback(PaymentPresenter presenter) {
        this.presenter = presenter;
    }

    public static CardSelector create(PaymentPresenter presenter) {
        return new CardPickedCallback(presenter);
    }

    @Override
    public void select(PaymentType paymentType, PaymentCard paymentCard) {
        // Wallet pick that only selects the card. No payment starts from here.
        PaymentPresenter.onCardPicked(presenter, paymentType, paymentCard);
    }
}
