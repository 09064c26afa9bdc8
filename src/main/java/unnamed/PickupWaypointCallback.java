/*
 * Adapts the pickup waypoint's events to the pickup presenter's static hooks, passing the
 * presenter along. Region changes keep the interface's empty default, so only the choice and the
 * time zone reach it.
 */
package unnamed;

/**
 * Tells the pickup presenter that the user chose the pickup, and the pickup's time zone.
 */
final class PickupWaypointCallback implements PickupWaypointListener {

    private final CreateOrderPickupPresenter presenter;

    private PickupWaypointCallback(CreateOrderPickupPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * The constructor is private, so instances come only from this factory.
     */
    static PickupWaypointListener create(CreateOrderPickupPresenter presenter) {
        return new PickupWaypointCallback(presenter);
    }

    @Override
    public void onWaypointSet() {
        CreateOrderPickupPresenter.resumeOnWaypointEvent(presenter);
    }

    @Override
    public void onTimezoneChanged(Pair<String, Long> timezone) {
        CreateOrderPickupPresenter.onPickupTimezoneChanged(presenter, timezone);
    }
}
