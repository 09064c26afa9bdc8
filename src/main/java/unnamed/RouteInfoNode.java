package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import io.reactivex.Observable;

/**
 * This node makes data package out of split values
 * <p>
 *     Source - primary route and secondary route, index, request parameters, legs, timestamp, stops, transfer,
 *     extras and name.
 *     Result - Searching request ready to be executed
 * </p>
 */
public class RouteInfoNode extends StreamNode<SearchRequest, SearchRequest> {

    // Source point
    private final DataSource<Route> primaryRoute;
    private final DataSource<Route> secondaryRoute;
    private final DataSource<OptionalValue<Integer>> indexInput;
    private final DataSource<OptionalValue<RequestParams>> paramsInput;
    private final DataSource<List<PaymentType>> legsInput;
    private final DataSource<OptionalValue<TimestampOffset>> timestampInput;
    private final DataSource<List<EntityId>> stopsInput;
    private final DataSource<Pair<EntityId, EntityId>> transferInput;
    private final DataSource<List<RouteExtra>> extrasInput;
    private final DataSource<OptionalValue<String>> nameInput;
    /**
     * Stored until start(), which passes it to setup.
     */
    private final SinkSwitcher sinkSwitcher;

    /**
     * Standard cascading node. It orchestrates data and states needed to perform search.
     *
     * @param primaryRoute        starting source
     * @param sinkSwitcher        standard switcher - always on top
     */
    protected RouteInfoNode(final DataSource<Route> primaryRoute,
                            final DataSource<Route> secondaryRoute,
                            final DataSource<OptionalValue<Integer>> indexInput,
                            final DataSource<OptionalValue<RequestParams>> paramsInput,
                            final DataSource<List<PaymentType>> legsInput,
                            final DataSource<OptionalValue<TimestampOffset>> timestampInput,
                            final DataSource<List<EntityId>> stopsInput,
                            final DataSource<Pair<EntityId, EntityId>> transferInput,
                            final DataSource<List<RouteExtra>> extrasInput,
                            final DataSource<OptionalValue<String>> nameInput,
                            final SinkSwitcher sinkSwitcher) {
        // Only stores the inputs; nothing is wired until start(), so getDataStream and
        // getStateStream return null before then.
        this.primaryRoute = primaryRoute;
        this.secondaryRoute = secondaryRoute;
        this.indexInput = indexInput;
        this.paramsInput = paramsInput;
        this.legsInput = legsInput;
        this.timestampInput = timestampInput;
        this.stopsInput = stopsInput;
        this.transferInput = transferInput;
        this.extrasInput = extrasInput;
        this.nameInput = nameInput;
        this.sinkSwitcher = sinkSwitcher;
    }

    /**
     * Main method that starts node chain operation
     */
    public void start() {
        // The data and the state streams of the same ten inputs are combined separately, then
        // handed to setup together.
        setup(
                combineResults(primaryRoute,
                        secondaryRoute, indexInput, paramsInput, legsInput,
                        timestampInput, stopsInput, transferInput,
                        extrasInput, nameInput),
                combineStates(primaryRoute, secondaryRoute,
                        indexInput, paramsInput, legsInput, timestampInput,
                        stopsInput, transferInput, extrasInput, nameInput),
                sinkSwitcher
        );
    }

    /**
     * Combines the data streams of all inputs into a search request.
     *
     * @return stream of search requests
     */
    protected Observable<SearchRequest> combineResults(DataSource<Route> primaryRouteInput,
                                                       DataSource<Route> secondaryRouteInput,
                                                       DataSource<OptionalValue<Integer>> indexInput,
                                                       DataSource<OptionalValue<RequestParams>> paramsInput,
                                                       DataSource<List<PaymentType>> legsInput,
                                                       DataSource<OptionalValue<TimestampOffset>> timestampInput,
                                                       DataSource<List<EntityId>> stopsInput,
                                                       DataSource<Pair<EntityId, EntityId>> transferInput,
                                                       DataSource<List<RouteExtra>> extrasInput,
                                                       DataSource<OptionalValue<String>> nameInput
    ) {

        // RouteBuilderFunction casts its eight values by position, so these streams must stay in
        // this order. The outer step passes name before extras to match applyNames(request, name,
        // extras).
        return Observable.combineLatest(
                Observable.combineLatest(
                        primaryRouteInput.getDataStream(),
                        secondaryRouteInput.getDataStream(),
                        indexInput.getDataStream(),
                        paramsInput.getDataStream(),
                        legsInput.getDataStream(),
                        timestampInput.getDataStream(),
                        stopsInput.getDataStream(),
                        transferInput.getDataStream(),
                        RouteBuilderFunction.getInstance()
                ),
                nameInput.getDataStream(),
                extrasInput.getDataStream(),
                RouteInfoFunction.getInstance()
        );
    }

    /**
     * Combines the state streams of all inputs.
     *
     * @return stream of merged state names
     */
    protected Observable<Set<String>> combineStates(DataSource<Route> primaryRouteInput,
                                                    DataSource<Route> secondaryRouteInput,
                                                    DataSource<OptionalValue<Integer>> indexInput,
                                                    DataSource<OptionalValue<RequestParams>> paramsInput,
                                                    DataSource<List<PaymentType>> legsInput,
                                                    DataSource<OptionalValue<TimestampOffset>> timestampInput,
                                                    DataSource<List<EntityId>> stopsInput,
                                                    DataSource<Pair<EntityId, EntityId>> transferInput,
                                                    DataSource<List<RouteExtra>> extrasInput,
                                                    DataSource<OptionalValue<String>> nameInput) {
        // Grouped differently from combineResults: extras' states join the first nine-way merge
        // and the name's states are merged last. The arities of RouteSetMergeFunction and
        // SetMergeFunction must match these groups.
        return Observable.combineLatest(
                Observable.combineLatest(
                        primaryRouteInput.getStateStream(),
                        secondaryRouteInput.getStateStream(),
                        indexInput.getStateStream(),
                        paramsInput.getStateStream(),
                        legsInput.getStateStream(),
                        timestampInput.getStateStream(),
                        stopsInput.getStateStream(),
                        transferInput.getStateStream(),
                        extrasInput.getStateStream(),
                        RouteSetMergeFunction.getInstance()
                ),
                nameInput.getStateStream(),
                SetMergeFunction.getInstance()
        );
    }

    @Override
    protected Observable<SearchRequest> createSource(final SearchRequest searchRequest) {
        // Every request passes through unchanged and clears the node's state; validity was already
        // handled in buildRoute.
        return Observable.just(searchRequest)
                .doOnComplete(ResetRouteAction.create(this));
    }

    @Override
    protected boolean isChanged(final SearchRequest last, final SearchRequest value) {
        // Always reports a change, so a request equal to the previous one is still emitted.
        return true;
    }

    /**
     * Maps all route values to a search request, only if the routes are valid
     *
     * @param primaryRoute      primary route of a request
     * @param secondaryRoute    secondary route of a request
     * @param index             index of a request
     * @param params            parameters of a request
     * @param legs              legs of a request
     * @param timestamp         timestamp and offset of a request
     * @param stops             stops of a request
     * @param transfer          transfer of a request
     * @return {@link SearchRequest} instance, empty if the routes are not valid
     */
    static SearchRequest buildRoute(Route primaryRoute, Route secondaryRoute,
                                    OptionalValue<Integer> index, OptionalValue<RequestParams> params,
                                    List<PaymentType> legs, OptionalValue<TimestampOffset> timestamp,
                                    List<EntityId> stops,
                                    Pair<EntityId, EntityId> transfer) {
        // An invalid route gives a fresh SearchRequest with none of these fields set, rather than
        // null.
        SearchRequest searchRequest = new SearchRequest();
        if (isRouteValid(primaryRoute, secondaryRoute, timestamp)) {
            // At most two points: primary first, then secondary.
            searchRequest.points = new ArrayList<>(2);
            RoutePoint rPrimaryRoutePoint = primaryRoute.getPoint();
            if (rPrimaryRoutePoint != null) {
                searchRequest.points.add(rPrimaryRoutePoint);
            }
            RoutePoint rSecondaryRoutePoint = secondaryRoute.getPoint();
            // The secondary point may be absent; the request then holds only the primary point.
            if (rSecondaryRoutePoint != null) {
                searchRequest.points.add(rSecondaryRoutePoint);
            }
            // Without request parameters, the vehicle type and service filter keep their defaults.
            if (params.isPresent()) {
                RequestParams serviceClass = params.get();
                searchRequest.vehicleType = serviceClass.vehicleType;
                searchRequest.serviceFilter = serviceClass.serviceFilter;
            }
            searchRequest.legs = legs;
            // A missing index defaults to 0.
            searchRequest.index = index.orElse(0);
            // Present here, because isRouteValid returned false for an empty timestamp value.
            TimestampOffset time = timestamp.get();
            searchRequest.timestamp = time.timestamp;
            searchRequest.offset = time.offset;
            searchRequest.stops = stops;
            searchRequest.transferFrom = transfer.getKey();
            EntityId to = transfer.getValue();
            // A missing transfer target stays null instead of becoming an empty list; a present
            // one becomes a one-element list.
            searchRequest.transferTo = to != null ? Collections.singletonList(to) : null;
        }
        return searchRequest;
    }

    /**
     * Sets name and extras on the given request in place and returns the same object, including
     * for an empty request from an invalid route.
     */
    static SearchRequest applyNames(final SearchRequest request, final OptionalValue<String> name, final List<RouteExtra> extras) {
        request.name = name.orNull();
        request.extras = extras;
        return request;
    }

    /**
     * Checks whether route is suitable for it to be included in search request
     *
     * @param rPrimary     primary route of a request
     * @param rSecondary   secondary route of a request
     * @param timestamp    timestamp and offset of a request
     * @return true if the timestamp is present, the primary route is not cancelled and has a point with a geofix,
     *         and the secondary route is not cancelled and has no point or a point with a geofix; otherwise false
     */
    private static boolean isRouteValid(Route rPrimary, Route rSecondary, OptionalValue<TimestampOffset> timestamp) {
        boolean result = false;
        // Without a timestamp and offset, neither route is examined.
        if (!timestamp.isEmpty()) {
            // Both routes must be non-null; only their points may be null.
            RoutePoint rPrimaryRoutePoint = rPrimary.getPoint();
            //noinspection ConstantConditions
            if (!rPrimary.isCancelled() && rPrimaryRoutePoint != null && rPrimaryRoutePoint.geoFix != null) {
                // The secondary route is checked only after the primary one passes.
                RoutePoint rSecondaryRoutePoint = rSecondary.getPoint();
                result = !rSecondary.isCancelled() && (
                        rSecondaryRoutePoint == null
                                || rSecondaryRoutePoint.geoFix != null
                );
            }
        }
        return result;
    }
}
