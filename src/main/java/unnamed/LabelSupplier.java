/*
 * Supplies a fixed status label text, falling back to the payment title when created with null, as
 * updateStatus does when there is no status.
 */
package unnamed;

final class LabelSupplier implements ValueProvider {
    private final PaymentPresenter presenter;
    private final String text;

    private LabelSupplier(PaymentPresenter presenter, String text) {
        this.presenter = presenter;
        this.text = text;
    }

    public static ValueProvider create(PaymentPresenter presenter, String text) {
        return new LabelSupplier(presenter, text);
    }

    @Override
    public Object get() {
        return text == null ? presenter.getStrings().payment() : text;
    }
}
