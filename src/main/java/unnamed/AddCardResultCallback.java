/*
 * Wraps a PaymentPresenter as a MaybeConsumer, so that the add-card page's result reaches the
 * static PaymentPresenter.onAddCardResult.
 */
package unnamed;

final class AddCardResultCallback implements MaybeConsumer {
    private final PaymentPresenter presenter;

    private AddCardResultCallback(PaymentPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * The constructor is private, so code outside this class gets an instance only here.
     */
    public static MaybeConsumer create(PaymentPresenter presenter) {
        return new AddCardResultCallback(presenter);
    }

    @Override
    public void onResult(Maybe maybe) {
        // Handles the add-card page result. A successful result selects the card and starts
        // paying.
        PaymentPresenter.onAddCardResult(presenter, maybe);
    }
}
