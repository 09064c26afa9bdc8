/*
 * A Runnable that asks the create-order presenter to refresh its trip-info line.
 */
package unnamed;

/**
 * Refreshes the confirm screen's trip-info line, which then queues the next refresh.
 */
final class TripInfoUpdater implements Runnable {

    private final CreateOrderPresenter presenter;

    TripInfoUpdater(CreateOrderPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void run() {
        // Only delegates; the scheduling of the next run happens inside updateTripInfo.
        presenter.updateTripInfo();
    }
}
