package unnamed;

final class RatingSubmitter implements Runnable {
    private final PaymentPresenter presenter;

    private RatingSubmitter(PaymentPresenter presenter) {
        this.presenter = presenter;
    }

    public static Runnable create(PaymentPresenter presenter) {
        return new RatingSubmitter(presenter);
    }

    @Override
    public void run() {
        // Footer action. Opens the route with the entered amount and scrolls down.
        presenter.scrollToBottom();
    }
}
