/*
 * Predicate over state sets that answers false while the pickup timestamps are still being
 * requested; every set without that state makes it call submitOrder and answer true, so each such
 * test submits the order.
 */
package unnamed;

import java.util.Set;

import io.reactivex.functions.Predicate;

/**
 * Waits for the pickup times the confirm screen submitted before, then submits again.
 */
final class TimestampsRequestListener implements Predicate<Set<String>> {

    private final CreateOrderPresenter presenter;

    TimestampsRequestListener(CreateOrderPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public boolean test(Set<String> states) {
        if (states.contains("STATE_TIMESTAMPS_REQUESTING")) {
            return false;
        }
        presenter.submitOrder();
        return true;
    }
}
