/*
 * Ends the presenter's processing state once the payment request finishes, whatever its outcome,
 * through onRequestFinished.
 */
package unnamed;

final class ProcessingEndCallback implements MaybeConsumer {
    private final PaymentPresenter presenter;

    private ProcessingEndCallback(PaymentPresenter presenter) {
        this.presenter = presenter;
    }

    public static MaybeConsumer create(PaymentPresenter presenter) {
        return new ProcessingEndCallback(presenter);
    }

    @Override
    public void onResult(Maybe maybe) {
        PaymentPresenter.onRequestFinished(presenter, maybe);
    }
}
