/*
 * Supplies the order's start time, formatted by the presenter, to the expiry field; null when the
 * order has no start time.
 */
package unnamed;

final class ExpirySupplier implements ValueProvider {
    private final PaymentPresenter presenter;

    private ExpirySupplier(PaymentPresenter presenter) {
        this.presenter = presenter;
    }

    public static ValueProvider create(PaymentPresenter presenter) {
        return new ExpirySupplier(presenter);
    }

    @Override
    public Object get() {
        return presenter.getTimeText();
    }
}
