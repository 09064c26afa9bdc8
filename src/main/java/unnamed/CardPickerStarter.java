/*
 * Wraps PaymentPresenter.openCardPicker in a Runnable so the call can be handed around and run
 * later. create is the only way to obtain an instance.
 */
package unnamed;

final class CardPickerStarter implements Runnable {
    private final PaymentPresenter presenter;

    private CardPickerStarter(PaymentPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void run() {
        // Opens the wallet picker. The chosen card is selected without starting a payment.
        PaymentPresenter.openCardPicker(presenter);
    }

    public static Runnable create(PaymentPresenter presenter) {
        return new CardPickerStarter(presenter);
    }
}
