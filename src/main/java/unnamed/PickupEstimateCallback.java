/*
 * An Rx Consumer that logs each estimates value from the booking model under the key "estimates"
 * through the pickup presenter's logEvent.
 */
package unnamed;

import io.reactivex.functions.Consumer;

/**
 * Logs the booking model's driver estimates on the pickup screen.
 */
final class PickupEstimateCallback implements Consumer<Object> {

    private final CreateOrderPickupPresenter presenter;

    private PickupEstimateCallback(CreateOrderPickupPresenter presenter) {
        this.presenter = presenter;
    }

    static Consumer<Object> create(CreateOrderPickupPresenter presenter) {
        return new PickupEstimateCallback(presenter);
    }

    @Override
    public void accept(Object estimates) {
        // The value is passed on as is, whatever its type.
        presenter.logEvent("estimates", estimates);
    }
}
