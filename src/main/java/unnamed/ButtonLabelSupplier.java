/*
 * Chooses the card button's label from the order's payment info and the presenter's selected card.
 */
package unnamed;

final class ButtonLabelSupplier implements ValueProvider {
    private final PaymentPresenter presenter;

    private ButtonLabelSupplier(PaymentPresenter presenter) {
        this.presenter = presenter;
    }

    public static ValueProvider create(PaymentPresenter presenter) {
        return new ButtonLabelSupplier(presenter);
    }

    @Override
    public Object get() {
        BookingStrings strings = presenter.getStrings();
        PaymentInfo status = presenter.checkout.getPaymentInfo();
        // A credit-card payment that needs card selection asks for a valid method; otherwise no
        // selected card offers adding one, and a selected card offers trying another.
        return status != null && status.type == PaymentType.CREDIT_CARD && PaymentUtils.needsCardSelection(status) ? strings.chooseValidMethod() : presenter.selectedCard == null ? strings.addCard() : strings.tryAnotherCard();
    }
}
