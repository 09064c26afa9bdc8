/*
 * Forwards a region change to the presenter's static handlers: first onRegionInfoChanged with the
 * region, then resumeOnRegionEvent.
 */
package unnamed;

/**
 * Tells the pickup presenter the pickup's region; once it is known, the pin is followed again.
 */
final class PickupRegionCallback implements PickupWaypointListener {

    private final CreateOrderPickupPresenter presenter;

    private PickupRegionCallback(CreateOrderPickupPresenter presenter) {
        this.presenter = presenter;
    }

    static PickupWaypointListener create(CreateOrderPickupPresenter presenter) {
        return new PickupRegionCallback(presenter);
    }

    @Override
    public void onRegionChanged(RegionInfoContainer region) {
        // The region is handed over before resumeOnRegionEvent runs.
        CreateOrderPickupPresenter.onRegionInfoChanged(presenter, region);
        CreateOrderPickupPresenter.resumeOnRegionEvent(presenter);
    }
}
