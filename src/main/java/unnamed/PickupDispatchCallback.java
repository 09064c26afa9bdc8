/*
 * Blocks the pickup on the presenter when a screen-driven camera move starts, and unblocks it
 * SETTLE_DELAY after the move ends. Each change of the flag refreshes the presenter's pickup
 * button, no-service state and third-party state.
 */
package unnamed;

/**
 * Keeps the pickup from being set while the screen moves the map by itself, and a little after,
 * so that the pin's new address is asked for first.
 */
class PickupDispatchCallback {

    static final long SETTLE_DELAY = 300;

    private final CreateOrderPickupPresenter presenter;
    private final MessageScheduler scheduler;
    /**
     * Held in a field so that the same reference can be removed from the scheduler.
     */
    private final Runnable unblock = () -> setBlocked(false);

    PickupDispatchCallback(CreateOrderPickupPresenter presenter, MessageScheduler scheduler) {
        this.presenter = presenter;
        this.scheduler = scheduler;
    }

    void onMoveStarted() {
        // Drops a pending unblock from an earlier move, so that it cannot clear the block in the
        // middle of this one.
        scheduler.removeCallbacks(unblock);
        setBlocked(true);
    }

    void onMoveEnded() {
        // Restarts the delay, so back-to-back moves unblock only after the last of them.
        scheduler.removeCallbacks(unblock);
        scheduler.postDelayed(unblock, SETTLE_DELAY);
    }

    private void setBlocked(boolean blocked) {
        // Refreshes only on a real change, so a block during an existing block does not redraw.
        if (presenter.pickupBlocked != blocked) {
            presenter.pickupBlocked = blocked;
            presenter.updatePickupButton();
            presenter.updateNoServiceState();
            presenter.updateThirdPartyState();
        }
    }
}
