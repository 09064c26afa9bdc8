/*
 * Rounds the rating input's float into the presenter's rating and enables the rate button only
 * when that rating is above zero.
 */
package unnamed;

final class AmountSetter implements Consumer {
    private final PaymentPresenter presenter;

    private AmountSetter(PaymentPresenter presenter) {
        this.presenter = presenter;
    }

    public static Consumer create(PaymentPresenter presenter) {
        return new AmountSetter(presenter);
    }

    @Override
    public void accept(Object value) {
        Float number = (Float) value;
        // Rounds half up: 0.4 gives 0, 0.5 gives 1.
        presenter.rating = Math.round(number);
        presenter.views.rateButton.setEnabled(presenter.rating > 0);
    }
}
