/*
 * Wraps PaymentPresenter.submitRating as a Runnable, made only through create, so it can be handed
 * to code that takes a Runnable, such as a footer action.
 */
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
        // Footer action. Rates the ride with the entered rating.
        presenter.submitRating();
    }
}
