/*
 * An Rx Consumer that passes each set of booking-model states, together with the presenter it was
 * created with, to the pickup presenter's static onPickupStatesChanged.
 */
package unnamed;

import io.reactivex.functions.Consumer;

import java.util.Set;

/**
 * Hands the booking model's states to the pickup presenter.
 */
final class PickupStateCallback implements Consumer<Set<String>> {

    private final CreateOrderPickupPresenter presenter;

    private PickupStateCallback(CreateOrderPickupPresenter presenter) {
        this.presenter = presenter;
    }

    static Consumer<Set<String>> create(CreateOrderPickupPresenter presenter) {
        return new PickupStateCallback(presenter);
    }

    @Override
    public void accept(Set<String> states) {
        CreateOrderPickupPresenter.onPickupStatesChanged(presenter, states);
    }
}
