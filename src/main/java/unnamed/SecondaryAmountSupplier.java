/*
 * Supplies the order's price, formatted by the presenter's formatter, as the secondary amount
 * field's value.
 */
package unnamed;

final class SecondaryAmountSupplier implements ValueProvider {
    private final PaymentPresenter presenter;

    private SecondaryAmountSupplier(PaymentPresenter presenter) {
        this.presenter = presenter;
    }

    public static ValueProvider create(PaymentPresenter presenter) {
        return new SecondaryAmountSupplier(presenter);
    }

    @Override
    public Object get() {
        return presenter.getFormatter().format(presenter.checkout.getPrice());
    }
}
