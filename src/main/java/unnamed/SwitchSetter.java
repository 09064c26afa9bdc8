/*
 * Receives the switch's Boolean state: on disables the input gate and enables loading, and off
 * does the reverse.
 */
package unnamed;

final class SwitchSetter implements Consumer {
    private final PaymentPresenter presenter;

    private SwitchSetter(PaymentPresenter presenter) {
        this.presenter = presenter;
    }

    public static Consumer create(PaymentPresenter presenter) {
        return new SwitchSetter(presenter);
    }

    @Override
    public void accept(Object value) {
        Boolean status = (Boolean) value;
        presenter.views.inputGate.setEnabled(!status);
        presenter.views.loading.setEnabled(status);
    }
}
