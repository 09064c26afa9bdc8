package unnamed;

import java.util.List;
import io.reactivex.Observable;

/**
 * Estimation driver node - estimates driver statuses by distance to origin captured by client
 * <p>
 *     Source - list of drivers and current client location
 *     Result - estimation status for each driver in input
 * </p>
 */
public class DriverEstimationNode extends StreamNode<OptionalValue<List<Estimation>>, Pair<SearchRequest, List<Driver>>> {

    private final DirectionsService service;

    /**
     * Standard cascading node. It orchestrates data and states needed to perform driver estimation.
     *
     * @param service               service used to calculate distance
     * @param source                source - here are updates
     * @param sinkSwitcher          standard switcher - always on top
     */
    public DriverEstimationNode(DirectionsService service,
                                DataSource<Pair<SearchRequest, List<Driver>>> source,
                                SinkSwitcher sinkSwitcher) {

        this.service = service;

        connect(source, sinkSwitcher);
    }


    /**
     * Always reporting a change means HasValuePredicate never drops an estimation list for being
     * equal to the previous one.
     */
    @Override
    protected boolean isChanged(final OptionalValue<List<Estimation>> last, final OptionalValue<List<Estimation>> value) {
        //Always change
        return true;
    }

    @Override
    protected Observable<OptionalValue<List<Estimation>>> createSource(final Pair<SearchRequest, List<Driver>> in) {
        Observable<OptionalValue<List<Estimation>>> source;
        // Both the search request and the driver list must be present; otherwise the node emits
        // the empty value and clears its state.
        if (in.getKey() != null && in.getValue() != null) {
            // The pickup point is taken from the request's first point.
            GeoFix pickupPoint = in.getKey().getPoint(0).geoFix;
            List<Driver> drivers = in.getValue();
            // A new loader is made for each input; it holds only the distance service.
            DistanceMatrixLoader distanceMatrixLoader = new DistanceMatrixLoader(this.service);
            // DriverEstimatingStateAction goes with the empty initial value,
            // DriverEstimationOkConsumer with the loaded list, and DriverEstimationErrorMapper
            // swaps an error for the empty value with the failed state.
            source = Observable.concat(
                    initialState().doOnComplete(DriverEstimatingStateAction.create(this)),
                    distanceMatrixLoader
                            .loadDistances(drivers, pickupPoint)
                            .map(ListToResultFunction.getInstance())
                            .toObservable()
                            .doAfterNext(DriverEstimationOkConsumer.create(this))
                            .onErrorResumeNext(DriverEstimationErrorMapper.create(this))
            );
        } else {
            source = initialState().doOnComplete(ResetStateAction.create(this));
        }
        return source;
    }

    /**
     * The empty value every branch starts from, also reused by DriverEstimationErrorMapper.
     */
    final Observable<OptionalValue<List<Estimation>>> initialState() {
        return Observable.just(OptionalValue.<List<Estimation>>empty());
    }
}
