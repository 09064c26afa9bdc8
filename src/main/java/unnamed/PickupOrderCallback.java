/*
 * Stores on the pickup presenter whether an order is running. Only when that flag changes does it
 * refresh the presenter's pickup button, no-service state and third-party state.
 * PickupOrderCoordinator calls it whenever its own running state flips.
 */
package unnamed;

/**
 * Tells the pickup screen whether one of the passenger's orders is running; while one is, no new
 * pickup is offered.
 */
class PickupOrderCallback {

    private final CreateOrderPickupPresenter presenter;

    PickupOrderCallback(CreateOrderPickupPresenter presenter) {
        this.presenter = presenter;
    }

    void onOrderRunning(boolean running) {
        if (presenter.orderInProgress != running) {
            presenter.orderInProgress = running;
            presenter.updatePickupButton();
            presenter.updateNoServiceState();
            presenter.updateThirdPartyState();
        }
    }
}
