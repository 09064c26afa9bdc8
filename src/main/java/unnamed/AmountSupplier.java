/*
 * Supplies the order amount, formatted by the presenter's formatter, as the value of the bound
 * amount field.
 */
package unnamed;

final class AmountSupplier implements ValueProvider {
    private final PaymentPresenter presenter;

    private AmountSupplier(PaymentPresenter presenter) {
        this.presenter = presenter;
    }

    public static ValueProvider create(PaymentPresenter presenter) {
        return new AmountSupplier(presenter);
    }

    @Override
    public Object get() {
        return presenter.getFormatter().format(presenter.checkout.getAmount());
    }
}
