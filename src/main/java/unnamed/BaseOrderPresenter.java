/*
 * Models a booking as value sinks the user writes and derived streams the booking computes. setup
 * must run before any stream is read: it builds the pickup and dropoff nodes, the tariffs and time
 * zone at the pickup, the pickup instants, the chosen instant, the order state, and, through
 * subclass hooks, the search request and driver search, all tied to one SinkSwitcher that carries
 * the state names. Two subscriptions kept in subscriptions record the latest tariffs and price for
 * synchronous readers; dispose ends them. The booking itself is an Observable that subscribes each
 * observer to the sink's state stream.
 */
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

    protected final TagLogger log = LoggerFactory.getLogger(this);
    protected final ApiClient<?, ?> apiClient;
    /** The directions and distance service. */
    protected final DirectionsService service;
    /**
     * Built with this during field initialization, before the constructor body runs.
     */
    protected final StateChanges stateChanges = new StateChanges(this);
    private final TimeZoneService timeZones;
    private final Interactor waypoints;
    private final CompositeDisposable subscriptions = new CompositeDisposable();

    private final ModelValue<OptionalValue<RequestParams>> serviceClass = new ModelValue<>(OptionalValue.<RequestParams>empty());
    private final ModelValue<String> priceRule = new ModelValue<>("");
    /**
     * 0 means the pickup is for now; isScheduled treats null the same way.
     */
    private final ModelValue<Long> pickupTime = new ModelValue<>(0L);
    private final ModelValue<List<PaymentType>> paymentTypes = new ModelValue<>(Collections.<PaymentType>emptyList());
    private final ModelValue<List<EntityId>> paymentIds = new ModelValue<>(Collections.<EntityId>emptyList());
    private final ModelValue<OptionalValue<String>> notes = new ModelValue<>(OptionalValue.<String>empty());
    /**
     * A pair of nulls means no coupon.
     */
    private final ModelValue<Pair<EntityId, EntityId>> coupon = new ModelValue<>(Pair.<EntityId, EntityId>of(null, null));
    private final ModelValue<List<RouteExtra>> promoInfos = new ModelValue<>(Collections.<RouteExtra>emptyList());
    private final ModelValue<OptionalValue<Integer>> requestIndex = new ModelValue<>(OptionalValue.<Integer>empty());
    private final ModelValue<OptionalValue<TimestampOffset>> selectedTimestamp = new ModelValue<>(OptionalValue.<TimestampOffset>empty());
    /**
     * The second argument maps each value to a state name: true gives STATE_USER_TRIGGER_CREATE,
     * false STATE_USER_TRIGGER_CANCEL, no decision null.
     */
    private final ModelValue<OptionalValue<Boolean>> userDecision = new ModelValue<>(OptionalValue.<Boolean>empty(),
            decision -> decision.isPresent() ? decision.get() ? "STATE_USER_TRIGGER_CREATE" : "STATE_USER_TRIGGER_CANCEL" : null);

    /**
     * Null until setup runs; getSink and so every subscription fails before then.
     */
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
    private TariffResult currentTariffs = TariffResult.EMPTY;
    /**
     * The card id that marks the rule built from the tariffs themselves, set apart from the
     * server's rules.
     */
    private static final EntityId TARIFFS_RULE = new EntityId("tariffs");
    /**
     * Starts with an empty estimate, so a new subscriber always gets a value at once.
     */
    private final BehaviorSubject<OptionalValue<PriceEstimate>> priceEstimates = BehaviorSubject.createDefault(OptionalValue.<PriceEstimate>empty());

    public BaseOrderPresenter(TimeZoneService timeZones, DirectionsService directions, Interactor interactor, ApiClient<?, ?> apiClient) {
        this.timeZones = timeZones;
        this.service = directions;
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
        // Set first, since every node below and getSink depend on it.
        this.switcher = switcher;
        if (saved != null) {
            // Written into the value sinks before the nodes that read them are built.
            restore(saved);
        }
        // The pickup is waypoint 0 of the interactor and the dropoff waypoint 1.
        from = new WaypointNode(waypoints, 0);
        to = new WaypointNode(waypoints, 1);
        tariffs = new TariffsNode(from, apiClient, switcher);
        TimeZoneNode timeZone = new TimeZoneNode(from, timeZones, switcher);
        timestamps = new TimestampPresenter(pickupTime, timeZone, apiClient, switcher);
        // The chosen instant is picked from the pickup instants and the user's selection against
        // the system clock.
        scheduledTimestamp = new TimestampSelection(timestamps, selectedTimestamp, System::currentTimeMillis);
        driverOrderState = new DriverOrderStateSource(tariffs, coupon);
        // Subclass hooks run here, in this order, because the driver search consumes the search
        // request; a subclass may read its own fields in them, since setup runs after
        // construction.
        searchRequest = createRouteInfoNode(scheduledTimestamp, switcher);
        candidates = createDriverSearch(driverOrderState, searchRequest, switcher);
        // replay(1).autoConnect(0) connects at once without a subscriber and hands late
        // subscribers the latest result.
        tariffResult = Observable.combineLatest(tariffs.getDataStream(), serviceClass.getDataStream(), BaseOrderPresenter::toTariffResult)
                .replay(1).autoConnect(0);
        // Keeps currentTariffs current for the synchronous getTariffResult; an error is logged and
        // the value stops updating.
        subscriptions.add(tariffResult.subscribe(result -> currentTariffs = result,
                error -> log.error("Tariffs failed", error)));
        subscriptions.add(priceOfRoute().subscribe(priceEstimates::onNext,
                error -> log.error("Price estimate failed", error)));
    }

    private void restore(SearchRequest saved) {
        // Null fields of the saved request leave the defaults in place.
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
        // Notes are always overwritten: a null name gives empty notes.
        notes.accept(OptionalValue.ofNullable(saved.name));
    }

    /**
     * The price of the route for the chosen class: the route's drive, priced by the server; empty
     * without a dropoff or a class.
     */
    private Observable<OptionalValue<PriceEstimate>> priceOfRoute() {
        Observable<List<MapPoint>> path = Observable.combineLatest(from.getDataStream(), to.getDataStream(), (a, b) -> {
            // Holds zero to two points: empty routes are skipped, so a pickup alone gives one
            // point.
            List<MapPoint> points = new ArrayList<>(2);
            for (Route route : new Route[]{a, b}) {
                if (!RouteUtils.isEmpty(route)) {
                    points.add(GeoUtils.toMapPoint(route.getPoint().geoFix));
                }
            }
            return points;
        });
        // EMIT_ALWAYS, with the pickup time as an input, so a new path or pickup time gives a new
        // estimate.
        Observable<Estimations> drives = new TripEstimationManager(TripEstimationType.EMIT_ALWAYS, service, path,
                pickupTime.getDataStream()).getEstimations();
        return Observable.combineLatest(drives, serviceClass.getDataStream(), from.getDataStream(), (drive, selected, pickup) -> {
            // Without a drive estimate, a class or a pickup the price is empty and no request is
            // made.
            if (drive.getData() == null || selected.isEmpty() || RouteUtils.isEmpty(pickup)) {
                return Observable.just(OptionalValue.<PriceEstimate>empty());
            }
            // A failed price request becomes an empty estimate, so the stream carries on after
            // errors.
            return SingleBridges.toSingle(apiClient.getPrice(pickup.getPoint().geoFix, selected.get(), drive.getData()))
                    .map(OptionalValue::of)
                    .onErrorReturnItem(OptionalValue.<PriceEstimate>empty())
                    .toObservable();
        }).switchMap(price -> price);
    }

    private static TariffResult toTariffResult(OptionalValue<BookingProtocol.TariffsReply> reply, OptionalValue<RequestParams> selected) {
        // No reply means no tariffs and no offer group.
        if (reply.isEmpty()) {
            return TariffResult.EMPTY;
        }
        List<DriverCandidate> offered = reply.get().candidates;
        OfferGroup group = null;
        if (selected.isPresent()) {
            for (DriverCandidate candidate : offered) {
                // Every match builds the same group from the whole reply; for a chosen class not
                // offered the group stays null while the tariffs are still returned.
                if (candidate.vehicleType == selected.get().vehicleType && candidate.serviceFilter == selected.get().serviceFilter) {
                    List<OfferRule> rules = new ArrayList<>();
                    // The tariffs rule comes first, ahead of the server's rules.
                    rules.add(tariffsRule(offered));
                    if (reply.get().rules != null) {
                        rules.addAll(reply.get().rules);
                    }
                    group = new OfferGroup(reply.get().settings, rules);
                }
            }
        }
        return new TariffResult(offered, group);
    }

    /**
     * The rule of the tariffs themselves: everywhere they are offered, what each takes, and the
     * cards they are bound to.
     */
    private static OfferRule tariffsRule(List<DriverCandidate> offered) {
        OfferRule rule = new OfferRule();
        rule.cardId = TARIFFS_RULE;
        rule.items = new ArrayList<>();
        List<EntityId> cardIds = new ArrayList<>();
        for (DriverCandidate candidate : offered) {
            // Only offerable tariffs become items, but card ids are gathered from every tariff.
            if (OfferUtils.isOfferable(candidate)) {
                rule.items.add(OfferUtils.toOfferItem(candidate));
            }
            // Card ids are kept once each, in order of first appearance; none at all gives null.
            if (candidate.cardId != null && !cardIds.contains(candidate.cardId)) {
                cardIds.add(candidate.cardId);
            }
        }
        rule.cardIds = cardIds.isEmpty() ? null : cardIds;
        return rule;
    }

    /**
     * The tariffs at the pickup, with the terms of the chosen class, as they are now.
     */
    public TariffResult getTariffResult() {
        // TariffResult.EMPTY until the first reply arrives.
        return currentTariffs;
    }

    /**
     * The tariffs of the chosen class at the pickup as they are now; null while no class is
     * chosen or no tariff loaded.
     */
    public List<DriverCandidate> getClassTariffs() {
        // Reads the stream's first item; a null is treated as nothing loaded.
        OptionalValue<BookingProtocol.TariffsReply> reply = BlockingUtils.blockingFirstItem(tariffs.getDataStream());
        OptionalValue<RequestParams> selected = serviceClass.get();
        if (reply == null || reply.isEmpty() || reply.get().candidates == null || selected.isEmpty()) {
            return null;
        }
        List<DriverCandidate> result = new ArrayList<>();
        for (DriverCandidate candidate : reply.get().candidates) {
            // Matches on both the vehicle type and the service filter of the chosen class.
            if (candidate.vehicleType == selected.get().vehicleType && candidate.serviceFilter == selected.get().serviceFilter) {
                result.add(candidate);
            }
        }
        return result;
    }

    /**
     * Whether the booking is for later: a pickup time is set.
     */
    public boolean isScheduled() {
        Long time = pickupTime.get();
        return time != null && time != 0;
    }

    /**
     * The booking's state names as they are now; empty before the first.
     */
    public Set<String> getCurrentStates() {
        Set<String> states = BlockingUtils.blockingFirstItem(getSink());
        // A null item becomes the empty set.
        return states != null ? states : Collections.<String>emptySet();
    }

    /**
     * The instants the pickup time means, as they are now; empty while unknown.
     */
    public List<TimestampOffset> getCurrentTimestamps() {
        OptionalValue<List<TimestampOffset>> times = BlockingUtils.blockingFirstItem(timestamps.getDataStream());
        // Null or an empty optional both give an empty list.
        return times != null && times.isPresent() ? times.get() : Collections.<TimestampOffset>emptyList();
    }

    /**
     * The instant the booking is for, as it is now.
     */
    public OptionalValue<TimestampOffset> getCurrentScheduledTimestamp() {
        OptionalValue<TimestampOffset> time = BlockingUtils.blockingFirstItem(scheduledTimestamp.getDataStream());
        return time != null ? time : OptionalValue.<TimestampOffset>empty();
    }

    @Override
    protected void subscribeActual(Observer<? super Set<String>> observer) {
        // Each observer gets its own subscription to the sink's output states.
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
        // A missing reply or one without candidates gives an empty list.
        return tariffs.getDataStream().map(reply -> reply.isPresent() && reply.get().candidates != null
                ? reply.get().candidates : Collections.<DriverCandidate>emptyList());
    }

    /**
     * A change of the device's settings: a new time zone or clock takes the pickup time anew.
     */
    public void onChange(ChangeType change) {
        if (change == ChangeType.TIMEZONE || change == ChangeType.DATE_TIME) {
            // Re-accepts the current value so the pickup instants are worked out again with the
            // new zone or clock.
            pickupTime.accept(pickupTime.get());
        }
    }

    /**
     * Ends the booking's own subscriptions and reactions.
     */
    public void dispose() {
        // clear disposes the subscriptions but leaves the container usable.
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
        // takeUntil passes the state set for which the listener returns true and then completes,
        // and completion disposes the subscription; a listener that throws ends it through the
        // error path.
        once.add(takeUntil(listener).subscribe(states -> {
        }, error -> log.error("State listener failed", error), once::dispose));
    }

    /**
     * Chooses the cards again, as when one was added: the search runs again with them.
     */
    public void refreshCards() {
        // A fresh list with the same cards, so dependants of the card ids get a new value.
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
    public ModelValue<List<EntityId>> getPaymentIds() {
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
    public ModelValue<Pair<EntityId, EntityId>> getCoupon() {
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
     * The tariffs at the pickup, as loaded.
     */
    public DataSource<OptionalValue<BookingProtocol.TariffsReply>> getTariffsSource() {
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

    /**
     * Called from setup with the chosen instant and the state sink; the node becomes getSnapshot's
     * stream.
     */
    protected abstract RouteInfoNode createRouteInfoNode(DataSource<OptionalValue<TimestampOffset>> scheduledTimestamp, SinkSwitcher lifeCycle);

    /**
     * Called from setup after createRouteInfoNode, with the order state and that node's search
     * request.
     */
    protected abstract DriverSearch createDriverSearch(DataSource<DriverOrderState> driverOrderState, DataSource<SearchRequest> searchRequest, SinkSwitcher lifeCycle);

    protected abstract Set<EntityId> getExcludedDrivers();
}
