package unnamed;

final class ScrollStarter implements Runnable {
    private final PaymentPresenter presenter;

    private ScrollStarter(PaymentPresenter presenter) {
        this.presenter = presenter;
    }

    public static Runnable create(PaymentPresenter presenter) {
        return new ScrollStarter(presenter);
    }

    @Override
    public void run() {
        // Footer action. Opens the route with the entered amount and scrolls down.
        presenter.submitRating();
    }
}
