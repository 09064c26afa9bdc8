/*
 * Supplies the order's balance, formatted by the presenter's formatter, as the charge field's
 * value.
 */
package unnamed;

final class ChargeSupplier implements ValueProvider {
    private final PaymentPresenter presenter;

    private ChargeSupplier(PaymentPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public Object get() {
        return presenter.getFormatter().format(presenter.checkout.getBalance());
    }

    public static ValueProvider create(PaymentPresenter presenter) {
        return new ChargeSupplier(presenter);
    }
}
