/*
 * Builds a chain in setup: the parent's candidates feed a DriversSearchPresenter, its results feed
 * a DriverEstimationNode, and both feed the order source the subclass creates. The switcher is
 * given the order source's state stream. A "STATE_CREATE_ORDER_CANCELED" state change starts a new
 * driver search. The three source fields stay null until setup runs, so the getters and re-search
 * methods depend on setup having been called.
 */
package unnamed;

import java.util.List;

/**
 * This presenter encapsulates source for search drivers, estimation, order creation and provides related states into parent presenter.
 */
public abstract class DriversOrderPresenter extends BaseOrderPresenter {

    /**
     * Assigned only in setup; null before it.
     */
    private DataSource<Pair<SearchRequest, List<Driver>>> driversSource;
    private DataSource<OptionalValue<List<Estimation>>> estimationsSource;
    private DataSource<OptionalValue<EntityId>> orderSource;

    public DriversOrderPresenter(
            DirectionsService directionsService,
            final TimeZoneService timeZoneService,
            Interactor interactor,
            ApiClient<?, ?> apiClient
    ) {
        super(timeZoneService, directionsService, interactor, apiClient);
    }

    public DataSource<Pair<SearchRequest, List<Driver>>> getDriversSource() { return driversSource; }
    public DataSource<OptionalValue<List<Estimation>>> getEstimationsSource() { return estimationsSource; }

    /**
     * The drivers found for the booking with how far each is from the pickup; empty while none
     * are.
     */
    public io.reactivex.Observable<OptionalValue<List<Estimation>>> getEstimates() {
        return estimationsSource.getDataStream();
    }

    /**
     * The order the booking made; empty while none is made.
     */
    public OptionalValue<EntityId> getCreatedOrderId() {
        // A null orderSource, which means setup has not run, or a null first item both give an
        // empty value instead of null.
        OptionalValue<EntityId> created = orderSource == null ? null : BlockingUtils.blockingFirstItem(orderSource.getDataStream());
        return created != null ? created : OptionalValue.<EntityId>empty();
    }

    public void researchDrivers() {
        DataSource<Pair<SearchRequest, List<Driver>>> driversSource = getDriversSource();
        // Only DriversSearchPresenter can refresh; any other source just logs an error and nothing
        // is searched.
        if (driversSource instanceof DriversSearchPresenter) {
            ((DriversSearchPresenter) driversSource).refresh();
        } else log.error("Re-search drivers is not implemented");

    }

    public void searchDriversBatch(Runnable r) {
        DataSource<Pair<SearchRequest, List<Driver>>> driversSource = getDriversSource();
        if (driversSource instanceof DriversSearchPresenter) {
            ((DriversSearchPresenter) driversSource).runBatch(r);
        } else {
            log.error("Batch of drivers searching is not implemented");
            // Without batch support the runnable still runs, but its inputs are not combined into
            // one search.
            r.run();
        }
    }

    @Override
    protected void setup(SearchRequest request, SinkSwitcher switcher) {
        // The parent's setup runs first, and each source below takes the one built before it as
        // input, so this order of assignments must be kept.
        super.setup(request, switcher);
        DataSource<Pair<SearchRequest, List<DriverCandidate>>> candidatesSource = getCandidatesSource();
        driversSource = new DriversSearchPresenter(
                candidatesSource,
                apiClient,
                switcher
        );
        estimationsSource = new DriverEstimationNode(service, driversSource, switcher);
        orderSource = createOrderSource(switcher);
        // Only the order source's states go to the switcher; the drivers and estimation nodes are
        // given the switcher themselves.
        switcher.setSource(orderSource.getStateStream());

        stateChanges.subscribe(this, args -> {
            // A cancelled order creation triggers a new search through refresh on the drivers
            // source.
            if (args.contains("STATE_CREATE_ORDER_CANCELED") ) researchDrivers();
        });

    }

    protected abstract DataSource<OptionalValue<EntityId>> createOrderSource(SinkSwitcher switcher);
}
