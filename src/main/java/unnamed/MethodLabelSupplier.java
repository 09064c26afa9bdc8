/*
 * Joins the order's end date and start time as "date / time" for the summary field; null unless
 * both are known.
 */
package unnamed;

final class MethodLabelSupplier implements ValueProvider {
    private final PaymentPresenter presenter;

    private MethodLabelSupplier(PaymentPresenter presenter) {
        this.presenter = presenter;
    }

    public static ValueProvider create(PaymentPresenter presenter) {
        return new MethodLabelSupplier(presenter);
    }

    @Override
    public Object get() {
        String date = presenter.getDateText();
        String time = presenter.getTimeText();
        return date != null && time != null ? date + " / " + time : null;
    }
}
