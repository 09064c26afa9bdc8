/*
 * Supplies the order's tip, formatted by the presenter's formatter, as the primary amount field's
 * value.
 */
package unnamed;

final class PrimaryAmountSupplier implements ValueProvider {
    private final PaymentPresenter presenter;

    private PrimaryAmountSupplier(PaymentPresenter presenter) {
        this.presenter = presenter;
    }

    public static ValueProvider create(PaymentPresenter presenter) {
        return new PrimaryAmountSupplier(presenter);
    }

    @Override
    public Object get() {
        return presenter.getFormatter().format(presenter.checkout.getTip());
    }
}
