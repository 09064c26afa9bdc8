/*
 * Predicate over the booking's state names, used to wait for the driver search to end. While
 * "STATE_SEARCH_DRIVERS_SEARCHING" is in the set it answers false. Once that state is gone it has
 * the presenter check the outcome and answers true.
 */
package unnamed;

import java.util.Set;

import io.reactivex.functions.Predicate;

/**
 * Waits for the driver search that ran when the user confirmed; a failed search tells the user
 * that no tariff suits the booking.
 */
final class DriversSearchListener implements Predicate<Set<String>> {

    private final CreateOrderPresenter presenter;

    DriversSearchListener(CreateOrderPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public boolean test(Set<String> states) {
        if (states.contains("STATE_SEARCH_DRIVERS_SEARCHING")) {
            return false;
        }
        // Runs only after the searching state is gone, so the presenter checks a search that has
        // already finished.
        presenter.checkDriverSearch();
        return true;
    }
}
