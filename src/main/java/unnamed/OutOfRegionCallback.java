/*
 * Defers building the partner-only dialog: the factory holds the presenter, and each create() asks
 * CreateOrderPickupPresenter for a new dialog result.
 */
package unnamed;

/**
 * Makes the dialog telling that only a partner's service runs at the pickup.
 */
final class OutOfRegionCallback implements DialogFactory {

    private final CreateOrderPickupPresenter presenter;

    /**
     * Private, so instances come only from create(presenter).
     */
    private OutOfRegionCallback(CreateOrderPickupPresenter presenter) {
        this.presenter = presenter;
    }

    static DialogFactory create(CreateOrderPickupPresenter presenter) {
        return new OutOfRegionCallback(presenter);
    }

    @Override
    public Result create() {
        return CreateOrderPickupPresenter.createOnlyThirdPartyDialog(presenter);
    }
}
