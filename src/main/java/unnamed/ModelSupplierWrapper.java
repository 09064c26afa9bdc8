/*
 * Adapts a PaymentPresenter to ValueProvider. Each get() reads the presenter's current date text,
 * so nothing is cached between calls.
 */
package unnamed;

final class ModelSupplierWrapper implements ValueProvider {

    private final PaymentPresenter presenter;

    private ModelSupplierWrapper(PaymentPresenter presenter) {
        this.presenter = presenter;
    }

    public static ValueProvider wrap(PaymentPresenter presenter) {
        return new ModelSupplierWrapper(presenter);
    }

    @Override
    public Object get() {
        return presenter.getDateText();
    }
}
