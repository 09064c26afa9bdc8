package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Predicate;
import io.reactivex.subjects.BehaviorSubject;

/**
 * The booking being made: what the user sets (the waypoints, the service class, the pickup time,
 * payment, notes, coupon and the decision to order), and what follows from it: the tariffs at the
 * pickup, its time zone, the instants the pickup time means, the search request, the tariffs it
 * can be served on, the route's estimate and price. Subclasses add the driver search and the
 * order. The booking is itself the stream of its state names, as its state sink passes them.
 */
public abstract class BaseOrderPresenter extends Observable<Set<String>> {

    protected final Logger2 log = LoggerFactory.getLogger(this);
    protected final ApiClient<?, ?> apiClient;
    /** The directions and distance service. */
    protected final Coordinates service;
    protected final StateChanges stateChanges = new StateChanges(this);
    private final View2 timeZones;
    private final Interactor waypoints;
    private final CompositeDisposable subscriptions = new CompositeDisposable();

    private final ModelValue<OptionalValue<RequestParams>> serviceClass = new ModelValue<>(OptionalValue.<RequestParams>empty());
    private final ModelValue<String> priceRule = new ModelValue<>("");
    private final ModelValue<Long> pickupTime = new ModelValue<>(0L);
    private final ModelValue<List<PaymentType>> paymentTypes = new ModelValue<>(Collections.<PaymentType>emptyList());
    private final ModelValue<List<CardId>> paymentIds = new ModelValue<>(Collections.<CardId>emptyList());
    private final ModelValue<OptionalValue<String>> notes = new ModelValue<>(OptionalValue.<String>empty());
    private final ModelValue<Pair<CardId, CardId>> coupon = new ModelValue<>(Pair.<CardId, CardId>of(null, null));
    private final ModelValue<List<RouteExtra>> promoInfos = new ModelValue<>(Collections.<RouteExtra>emptyList());
    private final ModelValue<OptionalValue<Integer>> requestIndex = new ModelValue<>(OptionalValue.<Integer>empty());
    private final ModelValue<OptionalValue<TimestampOffset>> selectedTimestamp = new ModelValue<>(OptionalValue.<TimestampOffset>empty());
    private final ModelValue<OptionalValue<Boolean>> userDecision = new ModelValue<>(OptionalValue.<Boolean>empty(),
            decision -> decision.isPresent() ? decision.get() ? "STATE_USER_TRIGGER_CREATE" : "STATE_USER_TRIGGER_CANCEL" : null);

    private SinkSwitcher switcher;
    private WaypointNode from;
    private WaypointNode to;
    private TariffsNode tariffs;
    private TimestampPresenter timestamps;
    private TimestampSelection scheduledTimestamp;
    private DataSource<DriverOrderState> driverOrderState;
    private RouteInfoNode searchRequest;
    private DriverSearch candidates;
    private Observable<TariffResult> tariffResult;
    private final BehaviorSubject<OptionalValue<PriceEstimate>> priceEstimates = BehaviorSubject.createDefault(OptionalValue.<PriceEstimate>empty());

    public BaseOrderPresenter(View2 view, Coordinates coordinates, Interactor interactor, ApiClient<?, ?> apiClient) {
        this.timeZones = view;
        this.service = coordinates;
        this.waypoints = interactor;
        this.apiClient = apiClient;
    }

    /**
     * Builds the booking; a saved request gives the values it had.
     */
    public void setRequest(SearchRequest saved) {
        setup(saved, new SinkSwitcher());
    }

    /**
     * Builds the booking's streams around the state sink; subclasses add theirs after this and
     * hand the sink its source.
     */
    protected void setup(SearchRequest saved, SinkSwitcher switcher) {
        this.switcher = switcher;
        if (saved != null) {
            restore(saved);
        }
        from = new WaypointNode(waypoints, 0);
        to = new WaypointNode(waypoints, 1);
        tariffs = new TariffsNode(from, apiClient, switcher);
        TimeZoneNode timeZone = new TimeZoneNode(from, timeZones, switcher);
        timestamps = new TimestampPresenter(pickupTime, timeZone, apiClient, switcher);
        scheduledTimestamp = new TimestampSelection(timestamps, selectedTimestamp, System::currentTimeMillis);
        driverOrderState = new DriverOrderStateSource(tariffs, coupon);
        searchRequest = createRouteInfoNode(scheduledTimestamp, switcher);
        candidates = createDriverSearch(driverOrderState, searchRequest, switcher);
        tariffResult = Observable.combineLatest(tariffs.getDataStream(), serviceClass.getDataStream(), BaseOrderPresenter::toTariffResult)
                .replay(1).autoConnect(0);
        subscriptions.add(priceOfRoute().subscribe(priceEstimates::onNext,
                error -> log.error("Price estimate failed", error)));
    }

    private void restore(SearchRequest saved) {
        if (saved.timestamp != null) {
            pickupTime.accept(saved.timestamp);
        }
        if (saved.vehicleType != null) {
            serviceClass.accept(OptionalValue.of(new RequestParams(saved.vehicleType, saved.serviceFilter)));
        }
        if (saved.legs != null) {
            paymentTypes.accept(saved.legs);
        }
        if (saved.stops != null) {
            paymentIds.accept(saved.stops);
        }
        notes.accept(OptionalValue.ofNullable(saved.name));
    }

    /**
     * The price of the route for the chosen class: the route's drive, priced by the server; empty
     * without a dropoff or a class.
     */
    private Observable<OptionalValue<PriceEstimate>> priceOfRoute() {
        Observable<List<MapPoint>> path = Observable.combineLatest(from.getDataStream(), to.getDataStream(), (a, b) -> {
            List<MapPoint> points = new ArrayList<>(2);
            for (Route route : new Route[]{a, b}) {
                if (!RouteUtils.isEmpty(route)) {
                    points.add(GeoUtils.toMapPoint(route.getPoint().geoFix));
                }
            }
            return points;
        });
        Observable<Estimations> drives = new TripEstimationManager(TripEstimationType.EMIT_ALWAYS, service, path,
                pickupTime.getDataStream()).getEstimations();
        return Observable.combineLatest(drives, serviceClass.getDataStream(), from.getDataStream(), (drive, selected, pickup) -> {
            if (drive.getData() == null || selected.isEmpty() || RouteUtils.isEmpty(pickup)) {
                return Observable.just(OptionalValue.<PriceEstimate>empty());
            }
            return SingleBridges.toSingle(apiClient.getPrice(pickup.getPoint().geoFix, selected.get(), drive.getData()))
                    .map(OptionalValue::of)
                    .onErrorReturnItem(OptionalValue.<PriceEstimate>empty())
                    .toObservable();
        }).switchMap(price -> price);
    }

    private static TariffResult toTariffResult(OptionalValue<BookingProtocol.TariffsReply> reply, OptionalValue<RequestParams> selected) {
        if (reply.isEmpty()) {
            return TariffResult.EMPTY;
        }
        List<DriverCandidate> offered = reply.get().candidates;
        OfferGroup group = null;
        if (selected.isPresent()) {
            for (DriverCandidate candidate : offered) {
                if (candidate.vehicleType == selected.get().vehicleType && candidate.serviceFilter == selected.get().serviceFilter) {
                    group = new OfferGroup(reply.get().settings, Collections.<OfferRule>emptyList());
                }
            }
        }
        return new TariffResult(offered, group);
    }

    @Override
    protected void subscribeActual(Observer<? super Set<String>> observer) {
        getSink().subscribe(observer);
    }

    /**
     * The state names as the booking's state sink passes them.
     */
    public Observable<Set<String>> getSink() {
        return switcher.getOutputStates();
    }

    /**
     * The tariffs offered at the pickup; none while there is no pickup.
     */
    public Observable<List<DriverCandidate>> getFares() {
        return tariffs.getDataStream().map(reply -> reply.isPresent() && reply.get().candidates != null
                ? reply.get().candidates : Collections.<DriverCandidate>emptyList());
    }

    /**
     * A change of the device's settings: a new time zone or clock takes the pickup time anew.
     */
    public void onChange(ChangeType change) {
        if (change == ChangeType.TIMEZONE || change == ChangeType.DATE_TIME) {
            pickupTime.accept(pickupTime.get());
        }
    }

    /**
     * Ends the booking's own subscriptions and reactions.
     */
    public void dispose() {
        subscriptions.clear();
        stateChanges.dispose();
    }

    /**
     * Runs the change of several values; subclasses search drivers once for all of it.
     */
    public abstract void searchDriversBatch(Runnable change);

    /**
     * Calls the listener with each set of state names until it returns true.
     */
    public void awaitStates(final Predicate<Set<String>> listener) {
        final CompositeDisposable once = new CompositeDisposable();
        once.add(takeUntil(listener).subscribe(states -> {
        }, error -> log.error("State listener failed", error), once::dispose));
    }

    /**
     * Chooses the cards again, as when one was added: the search runs again with them.
     */
    public void refreshCards() {
        paymentIds.accept(new ArrayList<>(paymentIds.get()));
    }

    public Interactor getInteractor() {
        return waypoints;
    }

    public DataSource<Route> getFromSource() {
        return from;
    }

    public DataSource<Route> getToSource() {
        return to;
    }

    public ModelValue<OptionalValue<RequestParams>> getServiceClass() {
        return serviceClass;
    }

    public ModelValue<String> getPriceRule() {
        return priceRule;
    }

    /**
     * The pickup time in milliseconds; 0 for now.
     */
    public ModelValue<Long> getPickupTime() {
        return pickupTime;
    }

    public ModelValue<List<PaymentType>> getPaymentTypes() {
        return paymentTypes;
    }

    /**
     * The cards to pay with.
     */
    public ModelValue<List<CardId>> getPaymentIds() {
        return paymentIds;
    }

    /**
     * The notes for the driver.
     */
    public ModelValue<OptionalValue<String>> getNotes() {
        return notes;
    }

    /**
     * The coupon chosen, and its campaign; both null for none.
     */
    public ModelValue<Pair<CardId, CardId>> getCoupon() {
        return coupon;
    }

    public ModelValue<List<RouteExtra>> getPromoInfos() {
        return promoInfos;
    }

    public ModelValue<OptionalValue<Integer>> getRequestIndex() {
        return requestIndex;
    }

    /**
     * The instant the user chose where the pickup time means none or two.
     */
    public ModelValue<OptionalValue<TimestampOffset>> getSelectedTimestamp() {
        return selectedTimestamp;
    }

    /**
     * The user's decision: true to order, false to cancel the order being made.
     */
    public ModelValue<OptionalValue<Boolean>> getUserDecisionSink() {
        return userDecision;
    }

    /**
     * The instants the pickup time means, with their zone offsets.
     */
    public DataSource<OptionalValue<List<TimestampOffset>>> getTimestamps() {
        return timestamps;
    }

    /**
     * The instant the booking is for, once one is selected.
     */
    public DataSource<OptionalValue<TimestampOffset>> getScheduledTimestamp() {
        return scheduledTimestamp;
    }

    /**
     * The tariffs at the pickup, as loaded.
     */
    public DataSource<OptionalValue<BookingProtocol.TariffsReply>> getSource() {
        return tariffs;
    }

    public Observable<TariffResult> getTariffs() {
        return tariffResult;
    }

    public Observable<OptionalValue<PriceEstimate>> getPriceEstimates() {
        return priceEstimates;
    }

    /**
     * True while the tariffs at the pickup load.
     */
    public Observable<Boolean> getWorking() {
        return tariffs.getLoading();
    }

    public DataSource<DriverOrderState> getDriverOrderStateSource() {
        return driverOrderState;
    }

    public DataSource<Pair<SearchRequest, List<DriverCandidate>>> getCandidatesSource() {
        return candidates;
    }

    /**
     * The search request as it is now, for the log.
     */
    public Observable<SearchRequest> getSnapshot() {
        return searchRequest.getDataStream();
    }

    protected abstract RouteInfoNode createRouteInfoNode(DataSource<OptionalValue<TimestampOffset>> scheduledTimestamp, SinkSwitcher lifeCycle);

    protected abstract DriverSearch createDriverSearch(DataSource<DriverOrderState> driverOrderState, DataSource<SearchRequest> searchRequest, SinkSwitcher lifeCycle);

    protected abstract Set<CardId> getExcludedDrivers();
}
