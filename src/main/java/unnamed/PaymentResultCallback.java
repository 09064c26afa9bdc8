/*
 * Reacts to a finished payment request: on failure it stores a declined message with ERROR style
 * and refreshes the status, which shows that message over the derived status.
 */
package unnamed;

final class PaymentResultCallback implements MaybeConsumer {
    private final PaymentPresenter presenter;

    private PaymentResultCallback(PaymentPresenter presenter) {
        this.presenter = presenter;
    }

    public static MaybeConsumer create(PaymentPresenter presenter) {
        return new PaymentResultCallback(presenter);
    }

    @Override
    public void onResult(Maybe maybe) {
        if(!maybe.isSuccess()) {
            presenter.statusMessage = presenter.getStrings().paymentDeclined();
            presenter.statusType = MessageStyle.ERROR;
            presenter.updateStatus();
        }
    }
}
