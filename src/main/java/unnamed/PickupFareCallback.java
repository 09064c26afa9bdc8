/*
 * An Rx Consumer that passes each fares value from the booking model, untouched, to the pickup
 * presenter's logEvent under the key "fares".
 */
package unnamed;

import io.reactivex.functions.Consumer;

/**
 * Logs the booking model's fares on the pickup screen.
 */
final class PickupFareCallback implements Consumer<Object> {

    private final CreateOrderPickupPresenter presenter;

    private PickupFareCallback(CreateOrderPickupPresenter presenter) {
        this.presenter = presenter;
    }

    static Consumer<Object> create(CreateOrderPickupPresenter presenter) {
        return new PickupFareCallback(presenter);
    }

    @Override
    public void accept(Object fares) {
        presenter.logEvent("fares", fares);
    }
}
