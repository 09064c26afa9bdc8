/*
 * Drives the pickup step of creating an order. Callbacks report region, pickup waypoint and
 * timezone readiness, and the presenter turns them into three cached view flags (set-pickup
 * button, no-service notice, third-party-only notice) plus a badge that counts active orders. The
 * update* methods recompute a flag and push it only when it changes; the notify* methods do the
 * push and do nothing while no view is attached. One Interactor, built first in the constructor,
 * is shared by the dispatch controller, list item presenter, order coordinator, waypoint presenter
 * and tips model. reset rebuilds the tips model and its subscriptions and keeps only the first
 * waypoint.
 */
package unnamed;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public class CreateOrderPickupPresenter extends BaseCreatePresenter<PickupView> implements PickupActions {
    private final HashSet<PaymentCard> paymentCards = new HashSet<>();
    private final HashSet<Order> activeOrders = new HashSet<>();
    private final SubscriptionBag subscriptions = new SubscriptionBag();
    private final ScreenLifecycle lifecycleObserver = new ScreenLifecycle(this);
    private final DispatchController dispatchController;
    private final ListItemPresenter<ListItemView> listItemPresenter;
    private final BookingFlow bookingFlow;
    private final PickupSessionHost<PickupView> sessionHost;
    private Interactor interactor;
    private PickupOrderCoordinator orderCoordinator;
    final PickupWaypointPresenter waypointPresenter;
    private final PickupAnalytics analytics;
    private boolean visiblePickupButton;
    private boolean visibleNoService;
    private boolean visibleThirdPartyOnly;
    private boolean outOfRegionShown;
    private boolean pendingOutOfRegion;
    boolean pickupBlocked;
    boolean orderInProgress;
    private PassengerTipsPresenter passengerTipsPresenter;
    RegionInfoContainer regionInfo;
    boolean pickupGeocoding;
    boolean pickupWaypointReady;
    boolean pickupTimezoneReady;

    public CreateOrderPickupPresenter(PresenterContext context) {
        super(context);

        ComponentHost<OrderRepository, OrderRouter> componentHost = getComponentHost();
        OrderRepository repository = (OrderRepository) getComponent();

        Clock clock = componentHost.getClock();
        DeviceInfo deviceInfo = componentHost.getDeviceInfo();

        // The interactor has to exist before the dispatch controller, which takes it here and then
        // becomes its callback below.
        interactor = new Interactor(clock, deviceInfo, repository);

        deviceInfo = componentHost.getDeviceInfo();
        MessageScheduler scheduler = componentHost.getMessageScheduler();
        SyncedClock timeSource = componentHost.getSyncedClock();
        dispatchController = new DispatchController(interactor, scheduler, timeSource, deviceInfo);

        interactor.setCallback(dispatchController);
        listItemPresenter = new ListItemPresenter<>(interactor, repository, 0, true);
        // BookingFlow reaches the dispatch controller only through DispatchRefreshCallback, which
        // refreshes it each time a flow starts.
        bookingFlow = new BookingFlow(this, DispatchRefreshCallback.create(dispatchController));

        addChild(new PickupSubPresenter(context, this));
        sessionHost = new PickupSessionHost<>(context, this);

        PlaceSearch placeSearch = componentHost.getPlaceSearch();
        Geocoder geocoder = componentHost.getGeocoder();
        Geocoder timezoneResolver = componentHost.getTimezoneResolver();
        MessageScheduler messageScheduler = componentHost.getMessageScheduler();
        KeyValueStore keyValueStore = componentHost.getKeyValueStore();

        PickupDispatchCallback dispatchCallback = new PickupDispatchCallback(this, messageScheduler);
        PickupOrderCallback orderCallback = new PickupOrderCallback(this);
        orderCoordinator =
                new PickupOrderCoordinator(interactor, dispatchController, messageScheduler, keyValueStore, dispatchCallback, orderCallback);
        waypointPresenter =
                new PickupWaypointPresenter(this, placeSearch, geocoder, timezoneResolver, repository, messageScheduler, interactor, 0, orderCoordinator);
        waypointPresenter.addListener(PickupWaypointCallback.create(this));
        waypointPresenter.addListener(PickupRegionCallback.create(this));
        analytics = new PickupAnalytics(repository);

        // Runs last because its subscriptions hand analytics to PickupAnalyticsCallback, so
        // analytics must already be assigned.
        rebuildPickupModel();
    }

    /**
     * Static entry point for callbacks. Through setPickupPaused it unpauses the waypoint presenter
     * and recomputes the pickup button; resumeOnRegionEvent does the same.
     */
    static void resumeOnWaypointEvent(CreateOrderPickupPresenter presenter) {
        presenter.setPickupPaused(false);
    }

    static void resumeOnRegionEvent(CreateOrderPickupPresenter presenter) {
        presenter.setPickupPaused(false);
    }

    @Override
    protected void onBind() {
        super.onBind();

        getComponentHost().subscribe(screenChannel.getEvents());
        getComponentHost().subscribe(sessionHost.getEvents());

        lifecycleObserver.attach();
    }

    @Override
    protected void onUnbind() {
        // Releases what the constructor and rebuildPickupModel built. Afterwards
        // passengerTipsPresenter is null, and reset and onChange dereference it, so they need a
        // model built again first.
        passengerTipsPresenter.dispose();
        passengerTipsPresenter = null;

        sessionHost.close();
        listItemPresenter.setView(null);
        orderCoordinator.release();
        waypointPresenter.release();
        interactor.clear();
        dispatchController.stop();

        screenChannel.close();

        subscriptions.clear();
        lifecycleObserver.detach();

        super.onUnbind();
    }

    @Override
    public Page getPage() {
        return super.getPage();
    }

    public Set<PaymentCard> getPaymentCards() {
        // Returns the field itself, so callers see every later onPaymentCardAdded and
        // onPaymentCardRemoved.
        return paymentCards;
    }

    public void reset() {
        // The old model is disposed and its subscriptions dropped before rebuildPickupModel
        // creates new ones, so no callback of the old model stays connected.
        passengerTipsPresenter.dispose();

        subscriptions.clear();

        clearState();

        // Keeps only the first waypoint: [A, B, C] becomes [A]. An empty list is left empty.
        if (interactor.size() > 0) {
            WaypointItem waypoint = interactor.get(0);

            interactor.clear();
            interactor.add(waypoint);
        }

        dispatchController.refresh();

        rebuildPickupModel();
    }

    public PassengerTipsPresenter getPickupModel() {
        return passengerTipsPresenter;
    }

    @Override
    public void onPickupAddressClicked() {
        logEvent(true, "pickupAddressClicked");

        setPickupPaused(true);
    }

    @Override
    public void onSetPickupClicked() {
        logEvent(true, "setPickupButtonClicked");

        // When only a third-party service is shown and the dialog has not yet been shown, the
        // click is remembered in pendingOutOfRegion and the dialog goes up first. onDialogResult
        // then continues to startCreateOrderSteps if the user chose the destination.
        if (visibleThirdPartyOnly && !outOfRegionShown) {
            pendingOutOfRegion = true;

            showOutOfRegionDialog();
        } else {
            startCreateOrderSteps();
        }
    }

    @Override
    public void onOnlyThirdPartyClicked() {
        logEvent(true, "onlyThirdPartyServiceAvailableClicked");

        showOutOfRegionDialog();
    }

    @Override
    public void onBackClicked() {
        logEvent(true, "backClicked");

        exitMode = ExitMode.EXIT;

        finish();
    }

    @Override
    public void onGeoFix(GeoFix geoFix) {
        super.onGeoFix(geoFix);

        // A null fix reaches only super; the four collaborators are updated only with a real fix.
        if (geoFix != null) {
            Eligibility eligibility = Eligibility.from(geoFix);

            interactor.update(eligibility);
            dispatchController.update(geoFix);
            orderCoordinator.onGeoFix(geoFix);
            waypointPresenter.onGeoFix(geoFix);
        }
    }

    @Override
    public void onGeoFixChanged(GeoSource source, GeoFix geoFix) {
        super.onGeoFixChanged(source, geoFix);

        // A change of fix source resets the interactor whether or not the new fix is null.
        interactor.reset();
    }

    @Override
    public void onOrderChanged(Order order) {
        super.onOrderChanged(order);

        // Only pending orders count toward the badge; one counted leaves it once it is over.
        if (!order.isPending() && !activeOrders.contains(order)) {
            return;
        }

        // add and remove return false for an order already in or not in the set, so repeat events
        // do not redraw the badge. Example: a pending order turns active, the badge shows 1; it
        // ends, is removed, and the badge clears.
        if (OrderStatuses.isActive(order.getStatus())) {
            if (activeOrders.add(order)) {
                updateNotificationBadge();
            }
        } else if (activeOrders.remove(order)) {
            updateNotificationBadge();
        }
    }

    @Override
    public void onPaymentCardAdded(PaymentCard paymentCard) {
        super.onPaymentCardAdded(paymentCard);

        paymentCards.add(paymentCard);
    }

    @Override
    public void onPaymentCardRemoved(PaymentCard paymentCard) {
        super.onPaymentCardRemoved(paymentCard);

        paymentCards.remove(paymentCard);
    }

    @Override
    public void onCardLocationChanged(EntityId paymentCardId, GeoFix fix) {
        super.onCardLocationChanged(paymentCardId, fix);

        orderCoordinator.onCardLocation(paymentCardId, fix);
    }

    @Override
    public void onListenerAdded(CoordinatorListener coordinatorListener) {
        super.onListenerAdded(coordinatorListener);

        orderCoordinator.addListener(coordinatorListener);
    }

    @Override
    public void onListenerRemoved(CoordinatorListener coordinatorListener) {
        super.onListenerRemoved(coordinatorListener);

        orderCoordinator.removeListener(coordinatorListener);
    }

    @Override
    public void onStop() {
        // Unpausing and recomputing the flags before clearState and super leaves the cached flags
        // consistent for the next attach.
        setPickupPaused(false);
        updatePickupButton();
        updateNoServiceState();
        clearState();

        super.onStop();
    }

    @Override
    public Transition getTransition() {
        // Only a back click sets EXIT, which selects the system default transition; any other exit
        // uses the view's default.
        return (this.exitMode == ExitMode.EXIT) ? Transition.DEFAULT_SYSTEM : BaseView.DEFAULT_TRANSITION;
    }

    @Override
    public void onChange(ChangeType changeType) {
        super.onChange(changeType);

        passengerTipsPresenter.onChange(changeType);
    }

    @Override
    protected void attachView(PickupView pickupView) {
        // Child parts get the view before super attaches it.
        sessionHost.attach(pickupView);
        orderCoordinator.attach(pickupView);
        waypointPresenter.setSearchPanel(pickupView.getSearchPanel());

        super.attachView(pickupView);

        getComponentHost().onAttach();
        getComponentHost().register(this, true);

        analytics.start();

        logEvent("getPickupAddressView");

        listItemPresenter.setView(pickupView.getListItemView());

        // The update methods notify only on change, so the cached flags and badge are pushed here;
        // a fresh view would otherwise keep its defaults until a value changed.
        notifyNoService();
        notifyPickupButton();
        notifyThirdPartyState();
        updateNotificationBadge();
    }

    @Override
    protected void detachView(PickupView view) {
        sessionHost.attach(null);
        listItemPresenter.setView(null);
        waypointPresenter.setSearchPanel(null);

        analytics.stop();

        getComponentHost().onDetach();
        getComponentHost().unregister(this);

        super.detachView(view);

        // The order coordinator lets go of the view only after super.detachView has run.
        orderCoordinator.attach(null);
    }

    @Override
    protected void onDialogResult(String tag, Destination dest, Result result) {
        super.onDialogResult(tag, dest, result);

        sessionHost.onDialogResult(tag, dest, result);
        waypointPresenter.onDialogResult(tag, dest, result);

        if ("outOfRegionDialog".equals(tag)) {
            // Steps start only when the user chose presenter.destination, the button that
            // createOnlyThirdPartyDialog sets, and the dialog came from a set-pickup click. The
            // pending flag is cleared on any result, so a dialog opened from
            // onOnlyThirdPartyClicked never starts steps.
            if (dest == destination && pendingOutOfRegion) {
                startCreateOrderSteps();
            }

            pendingOutOfRegion = false;
        }
    }

    private void rebuildPickupModel() {
        ComponentHost<OrderRepository, OrderRouter> componentHost =
                getComponentHost();

        passengerTipsPresenter =
                new PassengerTipsPresenter(componentHost.getDirectionsService(),
                        componentHost.getTimeZoneService(),
                        interactor,
                        (OrderRepository) getComponent(),
                        componentHost.getKeyValueStore());
        // The request starts empty. The subscriptions go into one bag so that reset and onUnbind
        // can drop all four at once.
        passengerTipsPresenter.setRequest(null);

        subscriptions.subscribe(passengerTipsPresenter,
                PickupStateCallback.create(this));
        subscriptions.subscribe(passengerTipsPresenter.getSink(),
                PickupAnalyticsCallback.create(analytics));
        subscriptions.subscribe(passengerTipsPresenter.getEstimates(),
                PickupEstimateCallback.create(this));
        subscriptions.subscribe(passengerTipsPresenter.getFares(),
                PickupFareCallback.create(this));
    }

    static void onPickupStatesChanged(CreateOrderPickupPresenter presenter, Set states) {
        // Example: states {"STATE_PICKUP_WAYPOINT_OK"} gives pickupGeocoding false and
        // pickupWaypointReady true. Either state of each pair is enough.
        presenter.pickupGeocoding = CollectionUtils.containsAnyOf(states,
                new String[]{"STATE_PICKUP_WAYPOINT_GEOCODING", "STATE_PICKUP_WAYPOINT_GEOCODING_EMPTY"});
        presenter.pickupWaypointReady = CollectionUtils.containsAnyOf(states,
                new String[]{"STATE_PICKUP_WAYPOINT_OK", "STATE_PICKUP_WAYPOINT_OK_WITHOUT_ADDRESS"});
        presenter.updatePickupButton();
    }

    static void onRegionInfoChanged(CreateOrderPickupPresenter presenter, RegionInfoContainer container) {
        RegionInfoContainer previous = presenter.regionInfo;
        // A container whose info is null counts as no region. With regionInfo null, all three
        // flags below come out false.
        presenter.regionInfo = container == null || container.info == null ? null : container;
        presenter.updateNoServiceState();
        presenter.updatePickupButton();
        presenter.updateThirdPartyState();
        if (presenter.regionInfo != null) {
            RegionCode code = presenter.regionInfo.info.region.code;
            // only push a new region config when the region actually changed
            if (previous == null || previous.info.region.code != code) {
                RegionConfig config = presenter.getRegionConfig(code);
                presenter.waypointPresenter.setRegionConfig(config);
            }
        }
    }

    static void onPickupTimezoneChanged(CreateOrderPickupPresenter presenter, Pair timezone) {
        // Only the pair's key matters; a null key means the timezone is not ready.
        presenter.pickupTimezoneReady = timezone.getKey() != null;
        presenter.updatePickupButton();
    }

    private void setPickupPaused(boolean pause) {
        waypointPresenter.setPaused(pause);
        updatePickupButton();
    }

    private void startCreateOrderSteps() {
        // Uses the same readiness as the pickup button but ignores resolving, pickupBlocked and
        // orderInProgress. When not ready, it only logs a warning carrying a DataException for its
        // stack trace, and only if warn logging is on.
        if (isPickupReady() && pickupWaypointReady) {
            dispatchController.start();
            bookingFlow.restart();
        } else if (logger.isWarnEnabled()) {
            logger.warn("Unable start next create order steps cause region "
                            + "info is not ready or pickupTimezone not ready or "
                            + "service unavailable; pickupTimezoneReady = " +
                            pickupTimezoneReady + "; regionInfoContainer = " +
                            regionInfo + "; pickupWaypointReady = " +
                            pickupWaypointReady,
                    new DataException());
        }
    }

    private boolean isPickupReady() {
        // Requires a resolved region, a known pickup timezone and no geocoding in progress; the
        // waypoint itself is checked by the callers.
        return regionInfo != null && regionInfo.isResolved() &&
                pickupTimezoneReady && !pickupGeocoding;
    }

    private void showOutOfRegionDialog() {
        // Stores whether showDialog reported the dialog as shown. If it did not, the next
        // set-pickup click tries the dialog again rather than skipping it.
        outOfRegionShown = showDialog("outOfRegionDialog",
                OutOfRegionCallback.create(this));
    }

    static Result createOnlyThirdPartyDialog(CreateOrderPickupPresenter presenter) {
        presenter.logEvent("getOnlyThirdPartyServiceAvailableDialog");
        // The service name fills the title and both message arguments. The only button is
        // presenter.destination, which onDialogResult compares against.
        ThirdPartyServiceDialog dialog = presenter.getView().getOnlyThirdPartyServiceDialog();
        String serviceName = dialog.getServiceName();
        StringProvider strings = presenter.getStrings();
        dialog.setTitle(strings.getOnlyThirdPartyTitle(serviceName));
        dialog.setMessage(strings.getOnlyThirdPartyMessage(serviceName, serviceName));
        dialog.setButtons(Arrays.asList(new Destination[]{presenter.destination}));
        dialog.setCallback(presenter.dialogListener);
        return dialog;
    }

    final void updatePickupButton() {
        // Example: region resolved, timezone ready, not geocoding, waypoint ready, not resolving,
        // not blocked and no order in progress makes the button visible. Any one failing hides it.
        boolean visible = isPickupReady() && pickupWaypointReady &&
                !waypointPresenter.isResolving() &&
                !pickupBlocked && !orderInProgress;
        if (visiblePickupButton != visible) {
            visiblePickupButton = visible;

            notifyPickupButton();
        }
    }

    private void notifyPickupButton() {
        if (getView() != null) {
            logEvent("setVisibleSetPickupButton", visiblePickupButton);
            getView().setPickupButtonVisible(visiblePickupButton);
        }
    }

    final void updateNoServiceState() {
        // Shown only for a known region that is not resolved; a null region shows no notice.
        boolean show = (regionInfo != null && !regionInfo.isResolved()) &&
                !pickupBlocked && !orderInProgress;
        if (visibleNoService != show) {
            visibleNoService = show;

            notifyNoService();
        }
    }

    private void notifyNoService() {
        if (getView() != null) {
            logEvent("setVisibleNoServiceAvailable", visibleNoService);
            getView().setNoServiceVisible(visibleNoService);
        }
    }

    final void updateThirdPartyState() {
        // Needs a resolved region flagged thirdPartyOnly; a blocked pickup or an order in progress
        // hides it.
        boolean show = regionInfo != null && regionInfo.isResolved() &&
                regionInfo.info.thirdPartyOnly && !pickupBlocked &&
                !orderInProgress;
        if (visibleThirdPartyOnly != show) {
            visibleThirdPartyOnly = show;

            notifyThirdPartyState();
        }
    }

    private void notifyThirdPartyState() {
        if (getView() != null) {
            logEvent("setVisibleOnlyThirdPartyServiceAvailable",
                    visibleThirdPartyOnly);
            getView().setThirdPartyOnlyVisible(visibleThirdPartyOnly);
        }
    }

    private void updateNotificationBadge() {
        if (getView() != null) {
            int activeSize = activeOrders.size();
            // Example: 0 active orders gives null, which clears the badge; 7 gives "7"; 100 or
            // more gives one fixed symbol.
            String badgeText = activeSize <= 0 ? null : (activeSize < 100 ?
                    String.valueOf(activeSize) : "\u221e");

            logEvent("setNotificationBadgeText", badgeText);
            getView().setNotificationBadge(badgeText);
        }
    }

    /**
     * The card rides are paid with, or null while none is chosen.
     */
    public EntityId getSelectedCardId() {
        // Takes the first id the model's selected-payment collection yields, so with several
        // selected the result follows that collection's iteration order.
        java.util.Iterator<EntityId> selected = ((PassengerConfiguration) getModel()).getSelectedPaymentIds().iterator();
        return selected.hasNext() ? selected.next() : null;
    }

    /**
     * Stops the booking flow and lets the user move the pickup again.
     */
    public void editPickupLocation() {
        bookingFlow.stop();
        setPickupPaused(true);
    }

    /**
     * Ends the booking: its pages close and the pickup screen is back, with a new booking.
     */
    public void returnToPickup() {
        bookingFlow.closePages();
        setPickupPaused(false);
        // reset comes after unpausing; it rebuilds the tips model and keeps only the first
        // waypoint.
        reset();
    }
}
