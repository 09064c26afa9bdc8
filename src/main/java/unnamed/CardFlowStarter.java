package unnamed;

final class CardFlowStarter implements Runnable {
    private final PaymentPresenter presenter;

    private CardFlowStarter(PaymentPresenter presenter) {
        this.presenter = presenter;
    }

    public static Runnable create(PaymentPresenter presenter) {
        return new CardFlowStarter(presenter);
    }

    @Override
    public void run() {
        // Bound to paymentStarter. Starts the add, pick or pay flow.
        presenter.startCardFlow();
    }
}
