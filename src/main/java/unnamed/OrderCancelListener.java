/*
 * Acts as a predicate over the booking's state set while a cancel the user asked for is pending.
 * It answers true once the outcome is known, or when no user cancel is in progress.
 */
package unnamed;

import java.util.Set;

import io.reactivex.functions.Predicate;

/**
 * Waits for the cancel of the order being requested; an order that could not be cancelled is
 * told to the user.
 */
final class OrderCancelListener implements Predicate<Set<String>> {

    private final CreateOrderPresenter presenter;

    OrderCancelListener(CreateOrderPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public boolean test(Set<String> states) {
        // A refused cancel shows its dialog before returning true, so every true answer on this
        // state shows the dialog again.
        if (states.contains("STATE_CREATE_ORDER_NOT_CANCELED")) {
            presenter.showMessageDialog("orderStatusUpdateFailedDialog", null,
                    presenter.getBookingStrings().cannotChangeOrderStatus());
            return true;
        }
        // Only one case gives false: the user triggered a cancel and neither the canceled nor the
        // not-canceled state has arrived yet.
        return states.contains("STATE_CREATE_ORDER_CANCELED") || !states.contains("STATE_USER_TRIGGER_CANCEL");
    }
}
