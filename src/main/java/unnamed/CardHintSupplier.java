/*
 * Supplies the pay-to-driver hint, worded on its own when credit card is not an allowed payment
 * type and as an alternative when it is.
 */
package unnamed;

final class CardHintSupplier implements ValueProvider {
    private final PaymentPresenter presenter;

    private CardHintSupplier(PaymentPresenter presenter) {
        this.presenter = presenter;
    }

    public static ValueProvider create(PaymentPresenter presenter) {
        return new CardHintSupplier(presenter);
    }

    @Override
    public Object get() {
        boolean hasCardMethods = presenter.checkout.getAllowedPaymentTypes().contains(PaymentType.CREDIT_CARD);
        BookingStrings strings = presenter.getStrings();
        return !hasCardMethods ? strings.payDirectlyToDriver() : strings.orPayDirectlyToDriver();
    }
}
