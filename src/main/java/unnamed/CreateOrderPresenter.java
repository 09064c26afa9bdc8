/*
 * Backs a booking confirmation screen. The constructor subscribes to the order model's streams
 * (price and pickup estimates, tariffs, payment, pickup time, state tags and working flag) and
 * keeps what they deliver in fields. The update methods push those fields to the
 * ConfirmBookingView and do nothing while no view is present. A confirm click passes through a
 * card check and then submitOrder, which checks the pickup-time and driver-search states before
 * sending true to the user decision sink. A STATE_CREATE_ORDER_OK tag then leads through
 * onOrderCreated and onOrderChanged to a success dialog for a future order, or to the order's own
 * page. Payment and coupon selection wait for onStart, and onClosed drops every subscription and,
 * when the user goes back, writes the saved booking into the model again.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

/**
 * Implements ConfirmBookingCallback, so the view's clicks, the payment card and coupon callbacks,
 * and the order change callbacks all arrive here and feed the same fields the constructor's
 * subscribers write.
 */
public class CreateOrderPresenter extends OrderPresenterBase<ConfirmBookingView> implements ConfirmBookingCallback {

    /**
     * Last value given to the view's requesting-drivers indicator. setRequestingDriver compares
     * against it so the view is touched only on a change.
     */
    private boolean requestingDriver;

    /**
     * Source of the booking state: waypoints, tariffs, payment, coupon, pickup time and the state
     * tags that the checks below read.
     */
    final DriversOrderPresenter orderModel;

    /**
     * Set once the future-order success dialog has been shown. It keeps that dialog from being
     * shown twice.
     */
    private boolean cancelDialogShown;
    /**
     * Guards onOrderCreated, because every state emission that still carries STATE_CREATE_ORDER_OK
     * calls it again.
     */
    private boolean orderCreated;
    /**
     * Set by onStart. Until then, payment, coupon and selection updates from callbacks are skipped.
     */
    boolean started;

    /**
     * Latest value from the order model's working stream, shown as the progress indicator.
     */
    private boolean working;
    /**
     * When both a pickup-time text and a price text exist, true picks the pickup-time text in
     * updateTripInfo and false picks the price text.
     */
    boolean preferOrderInfo;
    /**
     * Latest state tag set from the order model subscriber. It stays null until the first emission
     * and is read by submitOrder and updateConfirmButton.
     */
    Set<String> tags;

    /**
     * Earliest pickup time from the pickup estimates, or null when none is known. It is written
     * only by setPickupTime.
     */
    private Long pickupTime;

    /**
     * Runnable that updateTripInfo posts to the handler every 3000 ms and removes first, so at
     * most one posting from this class is pending.
     */
    private final TripInfoUpdater tripInfoUpdater = new TripInfoUpdater(this);

    /**
     * Stays empty until an estimate arrives and the showPriceEstimate flag is on.
     */
    private OptionalValue<PriceEstimate> priceEstimate = OptionalValue.empty();

    /**
     * Cards reported through onPaymentCardAdded and onPaymentCardRemoved. Because it is a set, the
     * same card added twice is kept once.
     */
    HashSet<PaymentCard> paymentMethods = new HashSet<>();

    /**
     * Dropoff requirement of the tariff to apply. It stays null until a tariff with tariffToApply
     * arrives, and null counts as not HIDDEN in the dropoff checks.
     */
    DropoffMode dropoffMode;

    /**
     * Coupons reported by the coupon callbacks. The set makes a repeated add return false, which
     * lets the callbacks skip recomputing the best coupon.
     */
    private HashSet<CouponItem> coupons = new HashSet<>();
    /** data to restore from interruption */
    SearchRequest savedState;
    /**
     * Route of the booking: index 0 is the pickup and index 1, when present, is the dropoff.
     */
    final Interactor waypoints;

    /**
     * The pickup field is created disabled, so only the dropoff field can be edited or removed
     * here.
     */
    private final FavouriteItemPresenter pickupAddressField;
    final FavouriteItemPresenter dropoffAddressField;

    /**
     * The dialog buttons are kept as fields because onDialogButtonClick tells them apart by
     * identity.
     */
    private final DialogButton addCardButton;
    private final DialogButton skipCardButton;
    private final DialogButton nonExistentTimeButton;
    private final DialogButton doubleTimeFirstButton;
    private final DialogButton doubleTimeSecondButton;

    /**
     * Holds every subscription made in the constructor. onClosed clears it.
     */
    final SubscriptionBag subscriptions = new SubscriptionBag();

    /**
     * Wires everything up but touches no view. The update methods it triggers return early until
     * onViewAttached supplies one.
     */
    public CreateOrderPresenter(PresenterContext<?, ?> context, DriversOrderPresenter orderModel) {
        super(context);
        this.orderModel = orderModel;

        waypoints = this.orderModel.getInteractor();
        // Every estimate passes through setPriceEstimate, which drops it unless the
        // showPriceEstimate flag is on.
        subscriptions.subscribe(this.orderModel.getPriceEstimates(), this::setPriceEstimate);
        BookingStrings bookingStrings = getBookingStrings();
        pickupAddressField = new FavouriteItemPresenter(this.waypoints, (FormatterProvider) getModel(),
                0/*pickup waypoint index*/, bookingStrings);
        pickupAddressField.setEnabled(false);
        dropoffAddressField = new FavouriteItemPresenter(this.waypoints, (FormatterProvider) getModel(),
                1 /*dropoff waypoint index*/, bookingStrings);
        // Removing waypoint 1 drops the dropoff. The toSource subscriber below then refreshes the
        // dropoff field's visibility.
        dropoffAddressField.setRemoveAction(() -> waypoints.remove(1));
        subscriptions.subscribe(new PickupEstimatesLoader(this.orderModel).getEstimates(),
                estimates -> {
                    // earliest known pickup time among the estimates, ignoring missing ones
                    if (CollectionUtils.isNotEmpty(estimates)) {
                        PickupEstimateTime firstTime = estimates.get(0).eta;
                        Long earliest = firstTime != null ? Long.valueOf(firstTime.time) : null;
                        int size = estimates.size();
                        int i = 1;
                        while (i < size) {
                            PickupEstimate estimate = estimates.get(i);
                            Long time;
                            if (estimate.eta != null) {
                                time = estimate.eta.time;
                            } else {
                                time = null;
                            }
                            // A null earliest takes the current time as it is, and a null current
                            // time keeps the earliest. For etas null, 300, 200: earliest starts
                            // null, becomes 300, then 200 because 300 <= 200 is false. The result
                            // is null only when every eta is null.
                            if (earliest != null && (time == null || earliest <= time)) {
                                time = earliest;
                            }
                            i++;
                            earliest = time;
                        }
                        setPickupTime(earliest);
                    }
                });
        // Emissions without a tariff to apply are ignored, so dropoffMode and the displays keep
        // their previous values.
        subscriptions.subscribe(this.orderModel.getTariffs(), tariffs -> {
            if (tariffs.tariffToApply != null) {
                dropoffMode = tariffs.tariffToApply.settings.dropoffLocation.requirement;
                // The dropoff can be removed unless the tariff makes it REQUIRED. That includes
                // OPTIONAL-like modes, HIDDEN and a null mode.
                dropoffAddressField.setRemovable(dropoffMode != DropoffMode.REQUIRED);
                updateAddDropoffButton();
                updatePickupTimeButton();
                updateVehicleClassInfo();
                updateTripInfo();
                // Payment and coupon selection wait until onStart has marked the presenter started.
                // Before that, only the display is refreshed.
                if (started) {
                    updatePaymentMethodSelection();
                    updateBestCoupon();
                    updateCouponInfo();
                }
            }
        });
        // A change of payment types or card ids changes which coupons apply, so the best coupon is
        // chosen again.
        subscriptions.subscribe(this.orderModel.getPaymentTypes().getDataStream(), paymentTypes -> updateBestCoupon());
        subscriptions.subscribe(this.orderModel.getPaymentIds().getDataStream(), cardIds -> updateBestCoupon());
        // A new pickup time can change which offers are satisfied, so the payment selection,
        // coupon and trip text are all recomputed. Unlike the tariff subscriber, this one does not
        // wait for started.
        subscriptions.subscribe(this.orderModel.getPickupTime().getDataStream(), time -> {
            updatePaymentMethodSelection();
            updateBestCoupon();
            updateTripInfo();
        });
        subscriptions.subscribe(this.orderModel.getToSource().getDataStream(), value -> updateDropoffEnabled());
        // Runs on each change of the state tag set. It derives the requesting-drivers indicator,
        // refreshes the confirm button and detects a created order.
        subscriptions.subscribe(this.orderModel, stateTags -> {
            boolean requesting = false;
            tags = stateTags;
            // While the user has triggered a create, any of the five create-progress states shows
            // the indicator; while the user has triggered a cancel, either cancel state shows it.
            // With neither trigger tag, it is hidden.
            if (stateTags.contains("STATE_USER_TRIGGER_CREATE")) {
                requesting = CollectionUtils.containsAnyOf(stateTags,
                        new String[]{"STATE_TIMESTAMPS_REQUESTING", "STATE_SEARCH_DRIVERS_SEARCHING",
                        "STATE_DRIVER_ESTIMATION_ESTIMATING", "STATE_CREATE_ORDER_CREATING", "STATE_CREATE_ORDER_OK"});
            } else if (stateTags.contains("STATE_USER_TRIGGER_CANCEL")) {
                requesting = CollectionUtils.containsAnyOf(stateTags,
                        new String[]{"STATE_CREATE_ORDER_CANCELLING", "STATE_CREATE_ORDER_NOT_CANCELED"});
            }
            setRequestingDriver(requesting);
            updateConfirmButton();
            // This fires on every emission that still holds the tag. onOrderCreated's own flag
            // keeps it to a single run.
            if (stateTags.contains("STATE_CREATE_ORDER_OK")) {
                onOrderCreated();
            }
        });
        addCardButton = new DialogButton(getStrings().add(), ButtonStyle.PRIMARY);
        skipCardButton = new DialogButton(getStrings().skip(), ButtonStyle.SECONDARY);
        nonExistentTimeButton = new DialogButton(bookingStrings.changeBookingTime(), ButtonStyle.PRIMARY);
        doubleTimeFirstButton = new DialogButton(bookingStrings.timeBeforeAdjustment(), ButtonStyle.PRIMARY);
        doubleTimeSecondButton = new DialogButton(bookingStrings.timeAfterAdjustment(), ButtonStyle.PRIMARY);
        // The working flag goes through setWorking, which stores it and refreshes the progress
        // indicator if a view is attached.
        subscriptions.subscribe(this.orderModel.getWorking(), new ValueSubscriber<Boolean>() {
            protected void onValue(Boolean isWorking) {
                setWorking(isWorking);
            }
        });
    }

    @Override
    public void onPaymentCardAdded(PaymentCard paymentMethod) {
        // The card is recorded even before onStart, so the payment text is correct once the view
        // refreshes after start.
        super.onPaymentCardAdded(paymentMethod);
        paymentMethods.add(paymentMethod);
        if (started) {
            updatePaymentMethodsText();
        }
    }

    @Override
    public void onPaymentCardRemoved(PaymentCard paymentMethod) {
        super.onPaymentCardRemoved(paymentMethod);
        paymentMethods.remove(paymentMethod);
        if (started) {
            updatePaymentMethodsText();
        }
    }

    @Override
    public void onCouponAdded(CouponItem coupon) {
        super.onCouponAdded(coupon);
        // The add returns false for a coupon already held. The best coupon is then left alone, but
        // the coupon info is refreshed anyway.
        boolean changed = this.coupons.add(coupon);
        if (started) {
            if (changed) {
                updateBestCoupon();
            }
            updateCouponInfo();
        }
    }

    @Override
    public void onCouponRemoved(CouponItem coupon) {
        super.onCouponRemoved(coupon);
        // Removing a coupon that was not held returns false, which skips recomputing the best
        // coupon.
        boolean changed = this.coupons.remove(coupon);
        if (started) {
            if (changed) {
                updateBestCoupon();
            }
            updateCouponInfo();
        }
    }

    @Override
    public void onOrderChanged(Order order) {
        super.onOrderChanged(order);
        // Only the order this page created counts, and only after onStart. A future order shows
        // the success dialog once. Closing that dialog sends the user to the pickup location.
        if (started && order.isFuture() && isCreatedOrder(order) && !cancelDialogShown) {
            // The flag makes getTransition() pick Transition.TO_BOTTOM.
            cancelDialogShown = true;
            // The cancellation confirmation may still be open from a cancel request. It is closed
            // so it does not sit on top of the success dialog.
            dismissDialog("confirmCancellationDialog");
            showFutureOrderCreatedDialog();
        } else if (started && isCreatedOrder(order) && !OrderStatuses.isSearching(order.getStatus())) {
            // The order made for now left the search (a driver took it, or it ended): its own
            // page follows it from here, and the booking returns to the pickup.
            navigationTarget = NavigationTarget.PICKUP_LOCATION;
            openPage(new OrderPageFactory(this, order));
            finish();
        }
    }

    /**
     * Whether the order is the one this page made.
     */
    private boolean isCreatedOrder(Order order) {
        OptionalValue<EntityId> created = orderModel.getCreatedOrderId();
        return created.isPresent() && created.get().equals(order.getOrderId());
    }

    /**
     * The order is made: the step is done.
     */
    private void onOrderCreated() {
        if (orderCreated) {
            return;
        }
        orderCreated = true;
        // The model's current copy of the order is read from the actor's order store. A missing id
        // or a missing order skips the check.
        notifySubmitted();
        // The order may have changed before the page heard it was made.
        OptionalValue<EntityId> created = orderModel.getCreatedOrderId();
        Order order = created.isPresent() ? getActor().getOrderStore().getOrder(created.get()) : null;
        if (order != null) {
            // Feeding the stored order through onOrderChanged applies the same future-order or
            // order-page handling as a live change.
            onOrderChanged(order);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        started = true;
        // The booking as the page opened, which going back restores; none while its route is incomplete.
        SearchRequest opened = BlockingUtils.blockingFirstItem(orderModel.getSnapshot());
        savedState = opened != null && opened.points != null ? opened : null;
        // Payment and coupon callbacks that arrived before start were skipped, so selection is
        // brought up to date here, but only while the page is open.
        if (isOpen()) {
            updatePaymentMethodSelection();
            updateBestCoupon();
        }
    }

    @Override
    public void onAddDropoffClick() {
        logEvent(true, "addDropoffClicked");
        // With a HIDDEN dropoff the click is logged and nothing opens. The add-dropoff button is
        // also hidden in that mode by updateAddDropoffButton.
        if (this.dropoffMode != DropoffMode.HIDDEN) {
            openDropoffAddress();
        }
    }

    @Override
    public void onNotesClick() {
        logEvent(true, "notesClicked");
        openNotes();
    }

    @Override
    public void onDropoffAddressClick() {
        logEvent(true, "dropoffAddressClicked");
        openDropoffAddress();
    }

    @Override
    public void onPaymentMethodsClick() {
        logEvent(true, "paymentMethodsClicked");
        openPaymentMethods();
    }

    @Override
    public void onCouponClick() {
        logEvent(true, "couponClicked");
        openCoupons();
    }

    @Override
    public void onVehicleClassClick() {
        logEvent(true, "vehicleClassClicked");
        openVehicleClass();
    }

    @Override
    public void onPickupTimeClick() {
        logEvent(true, "pickupTimeClicked");
        openPickupTimePicker();
    }

    @Override
    public void onConfirmClick() {
        logEvent(true, "confirmClicked");
        // hasUnassignedPayment is true when the tariff lists a card the user has not added. The
        // user is then asked to add one, and the skip button still submits.
        if (hasUnassignedPayment()) {
            showAddCardDialog();
        } else {
            submitOrder();
        }
    }

    @Override
    public void onBack() {
        logEvent(true, "backClicked");
        navigationTarget = NavigationTarget.BACK;
        finish();
    }

    @Override
    public void onCancelRequest() {
        logEvent(true, "cancelRequestingDriver");
        BookingStrings bookingStrings = getBookingStrings();
        // The answer is handled in onDialogButtonClick: yes cancels through resetCancelFlag, and
        // no only closes the dialog.
        showDialog("confirmCancellationDialog", DialogType.ALERT, bookingStrings.cancelOrder(), bookingStrings.confirmCancelOrder(),
                Arrays.asList(yesButton, noButton), noButton);
    }

    @Override
    public Transition getTransition() {
        // Going back always uses the system transition. Otherwise a shown future-order dialog
        // selects TO_BOTTOM.
        return navigationTarget == NavigationTarget.BACK ? Transition.DEFAULT_SYSTEM : cancelDialogShown ? Transition.TO_BOTTOM : Transition.DEFAULT_SYSTEM;
    }

    @Override
    protected void onViewAttached(ConfirmBookingView view) {
        // Pushes every piece of current state into the new view, because updates made while no
        // view was attached were skipped.
        super.onViewAttached(view);
        logViewCall("getPickupAddressView");
        this.pickupAddressField.setView(view.getPickupAddressView());
        logViewCall("getDropoffAddressView");
        this.dropoffAddressField.setView(view.getDropoffAddressView());
        updateTripInfo();
        updatePickupTimeButton();
        updatePickupTimeText();
        updateVehicleClassInfo();
        updatePaymentMethodsText();
        updateCouponInfo();
        updateDropoffEnabled();
        updateRequestingDriverView();
        updateConfirmButton();
        OptionalValue<String> notesState = this.orderModel.getNotes().get();
        // Without notes, the driver-note prompt is shown and the second argument is true, marking
        // the text as a placeholder rather than the user's own note.
        String showNotesButtonText = notesState.orElse(getBookingStrings().driverNote());
        logViewCall("setNotesText", showNotesButtonText, !notesState.isPresent());
        view.setNotes(showNotesButtonText, !notesState.isPresent());
        listen();
    }

    @Override
    protected void onViewDetached(ConfirmBookingView view) {
        super.onViewDetached(view);
        detachAddressViews();
        // The pending trip info refresh is removed so it does not keep posting while there is no
        // view.
        if (isOpen()) {
            getHandler().removeCallbacks(this.tripInfoUpdater);
        }
        dismissDialog("orderStatusUpdateFailedDialog");
    }

    @Override
    protected void onClosed() {
        super.onClosed();
        detachAddressViews();
        // Clearing the subscriptions first stops model emissions from reaching this presenter
        // while the restore below writes to the model.
        subscriptions.clear();
        if (navigationTarget == NavigationTarget.BACK && savedState != null) {
            orderModel.searchDriversBatch(() -> {
                // The request holds the instant; the booking keeps the pickup's local time.
                orderModel.getPickupTime().accept(savedState.timestamp == 0 ? 0L
                        : savedState.timestamp + savedState.offset - TimeZoneUtils.getOffsetAt(savedState.timestamp));
                orderModel.getPaymentTypes().accept(savedState.legs);
                orderModel.getPaymentIds().accept(savedState.stops);
                // When the saved route had only a pickup but the current one also has a dropoff,
                // the dropoff at index 1 is removed so the route matches the saved one.
                if (savedState.points.size() == 1 && waypoints.size() == 2) {
                    waypoints.remove(1);
                }
                orderModel.getNotes().accept(OptionalValue.ofNullable(savedState.name));
                // A coupon is restored only when both of its ids were saved. Otherwise an empty
                // pair is written.
                Pair coupon = savedState.transferFrom != null && savedState.transferTo != null
                        ? new Pair<>(savedState.transferFrom, savedState.transferTo)
                        : new Pair<>(null, null);
                orderModel.getCoupon().accept(coupon);
            });
        }
    }

    @Override
    protected void onDialogButtonClick(String name, DialogButton button, DialogModel result) {
        super.onDialogButtonClick(name, button, result);
        switch (name) {
            case "confirmCancellationDialog":
                if (button == yesButton) {
                    // resetCancelFlag sends false to the user decision sink. That cancels the
                    // request started by submitOrder's true.
                    resetCancelFlag();
                    return;
                }
                return;
            case "addCardForBetterSearchDialog":
                if (button == addCardButton) {
                    // The add-card page's listener submits the order whether or not a card was
                    // added.
                    requestCardSelection();
                    return;
                } else if (button == skipCardButton) {
                    submitOrder();
                    return;
                } else {
                    return;
                }
            case "futureOrderCreatedDialog":
                navigationTarget = NavigationTarget.PICKUP_LOCATION;
                finish();
                return;
            case "nonExistentPickupTimeDialog":
                if (button == nonExistentTimeButton) {
                    openPickupTimePicker();
                    return;
                }
                return;
            case "doublePickupTimeDialog":
                // This dialog appears only when checkPickupTime found exactly two timestamps, so
                // indexes 0 and 1 exist. The chosen one is selected and submission runs again,
                // which now passes the timestamp check.
                List<TimestampOffset> timestamps = orderModel.getCurrentTimestamps();
                if (button == doubleTimeFirstButton) {
                    orderModel.getSelectedTimestamp().accept(OptionalValue.of(timestamps.get(0)));
                    submitOrder();
                    return;
                } else if (button == doubleTimeSecondButton) {
                    orderModel.getSelectedTimestamp().accept(OptionalValue.of(timestamps.get(1)));
                    submitOrder();
                    return;
                } else {
                    return;
                }
            case "noSuitableTariffsDialog":
                // This dialog follows a failed driver search in checkDriverSearch. Closing it
                // returns to the previous page.
                navigationTarget = NavigationTarget.BACK;
                finish();
                return;
            default:
                return;
        }
    }

    @Override
    protected VehicleType getServiceKind() {
        OptionalValue<RequestParams> serviceClass = orderModel.getServiceClass().get();
        // Returns null when no service class is selected.
        return serviceClass.isPresent() ? serviceClass.get().vehicleType : null;
    }

    final void submitOrder() {
        // Both checks must pass. A check that shows a dialog returns false, and the dialog's
        // button handler may call submitOrder again.
        if (checkPickupTime() && checkDriverSearch()) {
            // Even when both checks pass, the order is not created while TagUtils.hasFailures
            // finds a failure in the tags; the error is logged instead.
            if (TagUtils.hasFailures(tags)) {
                logger.error("Order details error on create order command. Tags:\n " + TagUtils.describe(tags),
                        new DataException());
            } else {
                // True on the user decision sink asks the model to create the order. Progress then
                // comes back through the state tags subscriber.
                orderModel.getUserDecisionSink().accept(OptionalValue.of(Boolean.valueOf(true)));
            }
        }
    }

    final boolean checkPickupTime() {
        // Reads the model's current states directly rather than the cached tags field, so the
        // check sees the state at the moment of the click.
        Set<String> tags = orderModel.getCurrentStates();
        boolean isTimeCorrect;
        // A selected timestamp whose time check is also OK passes at once.
        if (tags.contains("STATE_SELECT_PICKUP_TIMESTAMP_OK") && tags.contains("STATE_CHECK_SELECTED_PICKUP_TIME_OK")) {
            return true;
        } else if (tags.contains("STATE_TIMESTAMPS_REQUESTING")) {
            orderModel.awaitStates(new TimestampsRequestListener(this));
            return true;
        } else {
            if (tags.contains("STATE_SELECT_PICKUP_TIMESTAMP_NOT_SELECTED")) {
                if (tags.contains("STATE_TIMESTAMPS_OK")) {
                    BookingStrings bookingStrings = getBookingStrings();
                    List<TimestampOffset> possibleTimes = orderModel.getCurrentTimestamps();
                    // Zero timestamps means the chosen local time does not exist, and the user is
                    // offered to change it. Two timestamps means it occurs twice, and the user
                    // picks one. A single timestamp is selected here directly. Any other count
                    // fails the check without a dialog.
                    switch (possibleTimes.size()) {
                        case 0:
                            logger.warn("YYYYPPPIIII....user select not existen pickup time =). PickupTime = "
                                    + orderModel.getPickupTime().get());
                            showDialog("nonExistentPickupTimeDialog", DialogType.ALERT, bookingStrings.daylightSavingNotice(), bookingStrings.bookingTimeNotFound(),
                                    Arrays.asList(nonExistentTimeButton, cancelButton), cancelButton);
                            return false;
                        case 1:
                            logger.error("Autoselect of single pickup timestamp have not worked");
                            orderModel.getSelectedTimestamp().accept(OptionalValue.of(possibleTimes.get(0)));
                            return true;
                        case 2:
                            logger.warn("YYYYPPPIIII....user select double pickup time =). PickupTime = "
                                    + orderModel.getPickupTime().get());
                            showDialog("doublePickupTimeDialog", DialogType.ACTION_LIST, bookingStrings.daylightSavingNotice(), bookingStrings.confirmBookingTime(),
                                    Arrays.asList(doubleTimeFirstButton, doubleTimeSecondButton, cancelButton), cancelButton);
                            return false;
                        default:
                            logger.warn("TimestampsNode is ok, but wrong count of received timestamps. Times: " + possibleTimes);
                            return false;
                    }
                }
                if (tags.contains("STATE_TIMESTAMPS_FAILED")) {
                    logger.warn("Oh..timestamps failed.");
                    return false;
                }
            }
            // Reached for any tag combination not handled above, and also for NOT_SELECTED when
            // neither TIMESTAMPS_OK nor TIMESTAMPS_FAILED is present. The result then rests on the
            // time check state alone.
            logger.warn("Unexpected state of timestampsNode. Tags: " + TagUtils.describe(tags));
            isTimeCorrect = tags.contains("STATE_CHECK_SELECTED_PICKUP_TIME_OK");
        }
        return isTimeCorrect;
    }

    final boolean checkDriverSearch() {
        // Only a failed search blocks submission. A running search registers a
        // DriversSearchListener and still returns true, and any other state passes.
        boolean driversFound = true;
        Set<String> tags = orderModel.getCurrentStates();
        if (tags.contains("STATE_SEARCH_DRIVERS_FAILED")) {
            showMessageDialog("noSuitableTariffsDialog", null, getBookingStrings().noServiceAvailable());
            driversFound = false;
        } else if (tags.contains("STATE_SEARCH_DRIVERS_SEARCHING")) {
            orderModel.awaitStates(new DriversSearchListener(this));
        }
        return driversFound;
    }

    private void resetCancelFlag() {
        // The OrderCancelListener is registered before false is sent to the same sink that
        // submitOrder writes true to.
        orderModel.awaitStates(new OrderCancelListener(this));
        orderModel.getUserDecisionSink().accept(OptionalValue.of(Boolean.valueOf(false)));
    }

    private boolean hasUnassignedPayment() {
        List<PaymentType> paymentTypes = orderModel.getPaymentTypes().get();
        List<EntityId> cardIds = orderModel.getPaymentIds().get();
        // The check applies only when paying by credit card with at least one card id selected.
        // Every other case returns false.
        if (paymentTypes.contains(PaymentType.CREDIT_CARD) && CollectionUtils.isNotEmpty(cardIds)) {
            MapPoint start = waypoints.get(0).point;
            TariffResult tariffResult = orderModel.getTariffResult();
            // Relies on a service class being set, since the inner get reads the optional's value
            // directly.
            RequestParams requestParams = orderModel.getServiceClass().get().get();
            List<EntityId> tariffCardIds = tariffResult.getCardIds(start, requestParams.vehicleType, requestParams.serviceFilter);
            if (tariffCardIds != null) {
                for (PaymentCard payment : paymentMethods) {
                    // Each known card's id is removed from the tariff's card list. For a list A, B
                    // and known card A, B is left over, so the result is true and the add-card
                    // dialog appears.
                    tariffCardIds.remove(payment.getCardId());
                    if (tariffCardIds.isEmpty()) {
                        break;
                    }
                }
                return !tariffCardIds.isEmpty();
            }
        }
        return false;
    }

    private void requestCardSelection() {
        openAddCard().addListener(result -> {
            PaymentCard selection = result.getResult() != null ? result.getResult().addedCard : null;
            if (selection != null && selection.getCardId() != null) {
                // With no card ids selected, the model reloads its cards. Otherwise the selected
                // ids are replaced by the ids of known cards that equal the added card.
                if (CollectionUtils.isNullOrEmpty(orderModel.getPaymentIds().get())) {
                    orderModel.refreshCards();
                } else {
                    Set<EntityId> cards = new HashSet<>();
                    EntityId paymentMethodId = selection.getCardId();
                    for (PaymentCard payment : paymentMethods) {
                        if (paymentMethodId.equals(payment.getCardId())) {
                            cards.add(payment.getCardId());
                        }
                    }
                    orderModel.getPaymentIds().accept(new ArrayList(cards));
                }
            }
            submitOrder();
        });
    }

    /**
     * Keeps the payment selection within what the current offers allow for the pickup point, the
     * vehicle type, the service filter and the scheduling mode.
     */
    final void updatePaymentMethodSelection() {
        TariffResult tariffs = orderModel.getTariffResult();
        List<PaymentType> selectedPaymentTypes = orderModel.getPaymentTypes().get();
        List<OfferRule> offerRules = tariffs.getRules();
        if (!(offerRules == null || selectedPaymentTypes == null)) {
            RequestParams requestParams = orderModel.getServiceClass().get().get();
            boolean shouldOrderSchedule = orderModel.isScheduled();
            VehicleType vehicleType = requestParams.vehicleType;
            ServiceFilter serviceFilter = requestParams.serviceFilter;
            List<EntityId> selectedCards = orderModel.getPaymentIds().get();
            MapPoint start = orderModel.getInteractor().get(0).point;
            Set<PaymentType> possiblePaymentTypes = new HashSet<>();
            Set<EntityId> possibleCardIds = new HashSet<>();
            for (OfferRule rule : offerRules) {
                // An item counts only if its rule's area contains the pickup, it matches the
                // vehicle and service, and it is satisfied for the current scheduled flag. A
                // rule's card ids join only through items that accept CREDIT_CARD.
                if (Eligibility.isWithinArea(start, rule.area)) {
                    for (OfferItem item : rule.items) {
                        if (OfferUtils.matchesVehicleAndService(item, vehicleType, serviceFilter)) {
                            OfferEvaluator evaluator = new OfferEvaluator();
                            evaluator.addItem(item);
                            if (evaluator.isSatisfied(shouldOrderSchedule)) {
                                possiblePaymentTypes.addAll(item.paymentTypes);
                                if (!(rule.cardIds == null || !item.paymentTypes.contains(PaymentType.CREDIT_CARD))) {
                                    possibleCardIds.addAll(rule.cardIds);
                                }
                            }
                        }
                    }
                }
            }
            boolean reset = false;
            // Any selected payment type the offers no longer allow forces a reset. For example,
            // CASH selected while only CREDIT_CARD is possible resets the types to CREDIT_CARD.
            for (PaymentType type : selectedPaymentTypes) {
                if (!possiblePaymentTypes.contains(type)) {
                    reset = true;
                    break;
                }
            }
            // the card selection is reset unless at least one selected card is still possible
            if (!reset && CollectionUtils.isNotEmpty(selectedCards) && !possibleCardIds.isEmpty()) {
                reset = true;
                for (EntityId id : selectedCards) {
                    if (possibleCardIds.contains(id)) {
                        reset = false;
                        break;
                    }
                }
            }
            if (reset) {
                // The reset selects every possible type and clears the cards, both inside one
                // searchDriversBatch call.
                this.orderModel.searchDriversBatch(() -> {
                    orderModel.getPaymentTypes().accept(new ArrayList(possiblePaymentTypes));
                    orderModel.getPaymentIds().accept(Collections.emptyList());
                });
            }
        }
    }

    /**
     * Reduces the applicable coupons pairwise with RideUtils.pickEarlier. With none applicable, an
     * empty pair is written, which clears the coupon.
     */
    final void updateBestCoupon() {
        List<CouponItem> applicableCoupons = getApplicableCoupons();
        CouponItem bestCoupon = null;
        if (applicableCoupons.size() > 0) {
            bestCoupon = applicableCoupons.get(0);
            for (int i = 1; i < applicableCoupons.size(); i++) {
                bestCoupon = RideUtils.pickEarlier(bestCoupon, applicableCoupons.get(i));
            }
        }
        // The pair holds the coupon id first and the campaign id second. updateCouponInfo reads
        // the first as the selected coupon id.
        this.orderModel.getCoupon().accept(bestCoupon != null ? Pair.of(bestCoupon.getCouponId(), bestCoupon.getCampaignId()) : Pair.of(null, null));
    }

    private List<CouponItem> getApplicableCoupons() {
        LinkedList<CouponItem> result = new LinkedList<>();
        // Coupons already used are passed to RideUtils.isApplicable along with the current tariff
        // rules, payment, service class, pickup point, scheduling mode and cards.
        HashSet<EntityId> previouslyUsedCoupons = ((OrderState) getModel()).getUsedCoupons();
        List<OfferRule> offerRules = orderModel.getTariffResult().getRules();
        List<PaymentType> selectedPaymentTypes = orderModel.getPaymentTypes().get();
        RequestParams requestParams = orderModel.getServiceClass().get().get();
        List<EntityId> selectedCards = orderModel.getPaymentIds().get();
        boolean shouldOrderSchedule = orderModel.isScheduled();
        MapPoint start = orderModel.getInteractor().get(0).point;
        for (CouponItem coupon : this.coupons) {
            if (RideUtils.isApplicable(coupon, offerRules, selectedPaymentTypes, requestParams, start, shouldOrderSchedule, selectedCards, previouslyUsedCoupons)) {
                result.add(coupon);
            }
        }
        return result;
    }

    private void showAddCardDialog() {
        BookingStrings bookingStrings = getBookingStrings();
        showDialog("addCardForBetterSearchDialog", DialogType.ALERT, bookingStrings.addPaymentMethod(), bookingStrings.addPaymentMethodHint(),
                Arrays.asList(addCardButton, skipCardButton), skipCardButton);
    }

    private void showFutureOrderCreatedDialog() {
        BookingStrings bookingStrings = getBookingStrings();
        showMessageDialog("futureOrderCreatedDialog", bookingStrings.success(), bookingStrings.orderAddedMessage());
    }

    private void openDropoffAddress() {
        openPage(new DropoffAddressRequest(this));
    }

    private void openCoupons() {
        openPage(new CouponsRequest(this));
    }

    private void openPaymentMethods() {
        openPage(new PaymentMethodsRequest(this));
    }

    private Maybe<PickupTimePresenter> openPickupTimePicker() {
        return openPage(new PickupTimeRequest(this));
    }

    private Maybe<AddCreditCardController> openAddCard() {
        return openPage(new AddCardRequest(this));
    }

    private Maybe<NotesPresenter> openNotes() {
        return openPage(new NotesRequest(this));
    }

    private Maybe<SectionedInfoPresenterImpl> openVehicleClass() {
        // Returns null and opens nothing while the tariff result has no tariff to apply.
        return orderModel.getTariffResult().tariffToApply == null ? null : openPage(new VehicleClassRequest(this));
    }

    private void detachAddressViews() {
        this.pickupAddressField.setView(null);
        this.dropoffAddressField.setView(null);
    }

    private void setRequestingDriver(boolean requestingDriverNew) {
        // Repeated emissions with the same value do not repeat the view call.
        if (this.requestingDriver != requestingDriverNew) {
            this.requestingDriver = requestingDriverNew;
            updateRequestingDriverView();
        }
    }

    private void updateRequestingDriverView() {
        if (getView() != null) {
            String message = getBookingStrings().requestingDriver();
            logViewCall("showRequestingDriverView", Boolean.valueOf(this.requestingDriver), message);
            getView().setRequestingDrivers(this.requestingDriver, message);
        }
    }

    final void updateDropoffEnabled() {
        if (isAttached()) {
            // The dropoff field is shown only when the route has a second waypoint.
            this.dropoffAddressField.setVisible(this.waypoints.size() > 1);
            updateAddDropoffButton();
        }
    }

    final void updateAddDropoffButton() {
        if (isAttached()) {
            // The add button shows only while the route has just the pickup and the tariff does
            // not hide the dropoff. It is the counterpart of the dropoff field's visibility.
            boolean visible = this.waypoints.size() == 1 && this.dropoffMode != DropoffMode.HIDDEN;
            logViewCall("setVisibleAddDropoffButton", Boolean.valueOf(visible));
            getView().setAddDropoffVisible(visible);
        }
    }

    private void updatePaymentMethodsText() {
        if (isAttached()) {
            // Built from the model's selected payment types and card ids plus the cards known
            // here, so card names can be resolved.
            String paymentMethodsText = PaymentMethodText.getPaymentText(this.orderModel.getPaymentTypes().get(), this.orderModel.getPaymentIds().get(), this.paymentMethods, getBookingStrings());
            logViewCall("setPaymentMethodsText", paymentMethodsText);
            getView().setPaymentMethod(paymentMethodsText);
        }
    }

    final void updateCouponInfo() {
        if (isAttached()) {
            String couponInfo = null;
            String couponDescription = null;
            MapPoint start = this.waypoints.get(0).point;
            RequestParams requestParams = this.orderModel.getServiceClass().get().get();
            OfferGroup tariffToApply = this.orderModel.getTariffResult().tariffToApply;
            // The coupon row is marked applicable when any held coupon matches the tariff to apply
            // at the pickup for the vehicle type and service filter. The text comes from the
            // selected coupon in the model.
            boolean couponApplicable = tariffToApply != null && RideUtils.anyMatchingOffer(this.coupons, start, tariffToApply, requestParams.vehicleType, requestParams.serviceFilter);
            if (couponApplicable) {
                EntityId selectedCouponId = this.orderModel.getCoupon().get().getKey();
                if (selectedCouponId != null) {
                    for (CouponItem coupon : this.coupons) {
                        if (selectedCouponId.equals(coupon.getCouponId())) {
                            couponInfo = coupon.formatOffer();
                            // The offer text is preferred, and the amount is the fallback when the
                            // coupon has no offer text.
                            if (couponInfo == null) {
                                couponInfo = coupon.formatAmount();
                            }
                            couponDescription = coupon.getDescription();
                        }
                    }
                }
            }
            logViewCall("setCouponInfo", Boolean.valueOf(couponApplicable), couponInfo, couponDescription);
            getView().setCoupon(couponApplicable, couponInfo, couponDescription);
        }
    }

    final void updatePickupTimeButton() {
        if (getView() != null) {
            List<DriverCandidate> drivers = this.orderModel.getClassTariffs();
            boolean pickupTimeEnabled = false;
            if (drivers != null) {
                RequestParams requestParams = this.orderModel.getServiceClass().get().get();
                OfferEvaluator evaluator = new OfferEvaluator(requestParams.vehicleType, requestParams.serviceFilter);
                // The pickup time button is shown when the class tariffs allow future orders,
                // either together with immediate ones or only future ones. With no class tariffs,
                // it is hidden.
                drivers.forEach(evaluator::addCandidate);
                pickupTimeEnabled = evaluator.evaluate() == BookingMode.ALL_ORDERS || evaluator.evaluate() == BookingMode.FUTURE_ORDERS_ONLY;
            }
            logViewCall("setVisiblePickupTimeButton", Boolean.valueOf(pickupTimeEnabled));
            getView().setPickupTimeVisible(pickupTimeEnabled);
        }
    }

    private void updatePickupTimeText() {
        if (isAttached()) {
            String formattedTime;
            // A scheduled order shows its formatted pickup time, and an immediate one shows the
            // now string.
            if (this.orderModel.isScheduled()) {
                Long timestamp = this.orderModel.getPickupTime().get();
                formattedTime = formatDateTime(timestamp);
            } else {
                formattedTime = getBookingStrings().now();
            }
            logViewCall("setPickupTimeText", formattedTime);
            getView().setPickupTime(formattedTime);
        }
    }

    private void setPickupTime(Long time) {
        // The value is stored only when the showPickupEta flag is on. Otherwise the new time is
        // dropped and the display is not touched.
        if (((OrderState) getModel()).getTripInfoSettings().showPickupEta) {
            this.pickupTime = time;
            updateTripInfo();
        }
    }

    private void setPriceEstimate(OptionalValue<PriceEstimate> estimate) {
        // The estimate is stored only when the showPriceEstimate flag is on.
        if (((OrderState) getModel()).getTripInfoSettings().showPriceEstimate) {
            this.priceEstimate = estimate;
            updateTripInfo();
        }
    }

    final void updateTripInfo() {
        // Each call cancels the pending refresh and posts a new one for 3000 ms later, so the text
        // is rebuilt periodically while the view is attached.
        if (isAttached()) {
            MessageScheduler handler = getHandler();
            handler.removeCallbacks(this.tripInfoUpdater);
            String timeText = formatPickupTime();
            String etaText = formatArrivalInfo();
            String info = null;
            // With only one text available, that one is shown. With neither, null is sent to the
            // view.
            if (timeText != null && etaText != null) {
                info = preferOrderInfo ? timeText : etaText;
            } else if (timeText != null) {
                info = timeText;
            } else if (etaText != null) {
                info = etaText;
            }
            logViewCall("setTripInfoText", info);
            getView().setTripInfo(info);
            handler.postDelayed(this.tripInfoUpdater, 3000L);
        }
    }

    private String formatPickupTime() {
        // No pickup-time text when the flag showPickupEta is off, the time is unknown or 0, or the
        // order is scheduled.
        if (!((OrderState) getModel()).getTripInfoSettings().showPickupEta || this.pickupTime == null || this.pickupTime.longValue() == 0 || this.orderModel.isScheduled()) {
            return null;
        }
        String time = formatTime(this.pickupTime);
        return getBookingStrings().pickupEtaMessage(time);
    }

    private String formatArrivalInfo() {
        if (!((OrderState) getModel()).getTripInfoSettings().showPriceEstimate || !this.priceEstimate.isPresent()) {
            return null;
        }
        PriceEstimate estimate = this.priceEstimate.get();
        Money tripCost = estimate.cost;
        BookingStrings bookingStrings = getBookingStrings();
        List<DriverCandidate> drivers = this.orderModel.getClassTariffs();
        OptionalValue<TimestampOffset> timestamps = this.orderModel.getCurrentScheduledTimestamp();
        Money fareCost = null;
        // The fare sum needs both class tariffs and a scheduled timestamp. Otherwise fareCost
        // stays null and the trip cost is used as it is.
        if (drivers != null && timestamps.isPresent()) {
            fareCost = FareSummary.sumFares(drivers, timestamps.get().timestamp.longValue(), timestamps.get().offset.longValue());
        }
        // The fare summary is used when the trip cost is missing, or when the trip cost's amount
        // is below the drivers' fare.
        if (tripCost == null || (fareCost != null && tripCost.amount < fareCost.amount)) {
            return FareSummary.formatTotal(fareCost, bookingStrings, getPriceFormatter());
        }
        String formattedCost = getPriceFormatter().format(tripCost);
        // fixedFareText is used only when estimate.fixed is true and estimate.optionCount equals
        // 1. Every other case uses estimatedFare.
        if (!estimate.fixed || estimate.optionCount != 1) {
            return bookingStrings.estimatedFare(formattedCost);
        }
        return bookingStrings.fixedFareText(formattedCost);
    }

    final void updateVehicleClassInfo() {
        if (getView() != null) {
            OptionalValue<RequestParams> serviceClass = this.orderModel.getServiceClass().get();
            // The class row is hidden when no service class is selected.
            boolean vehicleInfoVisible = serviceClass.isPresent();
            if (vehicleInfoVisible) {
                RequestParams requestParams = serviceClass.get();
                List<DriverCandidate> classTariffs = this.orderModel.getClassTariffs();
                VehicleClassInfo info;
                // Class tariffs, when available, describe the class. Otherwise the name comes from
                // the vehicle type and service filter alone.
                if (classTariffs != null) {
                    info = VehicleClassFormatter.format(classTariffs, getStrings());
                } else {
                    info = VehicleClassFormatter.format(requestParams.vehicleType, requestParams.serviceFilter, getStrings());
                }
                logViewCall("setVehicleClassInfo", info.name, info.subName, requestParams.vehicleType);
                getView().setVehicleClass(info.name, info.subName, requestParams.vehicleType);
            }
            logViewCall("setVehicleClassInfoVisible", Boolean.valueOf(vehicleInfoVisible));
            getView().setVehicleClassVisible(vehicleInfoVisible);
        }
    }

    final void updateConfirmButton() {
        if (getView() != null) {
            // Enabled only when the tags hold both a pickup OK state and a dropoff OK state, where
            // an empty dropoff also counts as OK.
            boolean enabled = CollectionUtils.containsAnyOf(this.tags,
                    "STATE_PICKUP_WAYPOINT_OK", "STATE_PICKUP_WAYPOINT_OK_WITHOUT_ADDRESS") && CollectionUtils.containsAnyOf(this.tags,
                    "STATE_DROPOFF_WAYPOINT_OK", "STATE_DROPOFF_WAYPOINT_OK_EMPTY",
                    "STATE_DROPOFF_WAYPOINT_OK_WITHOUT_ADDRESS");
            logViewCall("setConfirmBookingButtonEnabled", Boolean.valueOf(enabled));
            getView().setConfirmEnabled(enabled);
        }
    }

    private void setWorking(boolean working) {
        // The value is stored even without a view, so onViewAttached-time refreshes can show it
        // later.
        this.working = working;
        updateWorkingState();
    }

    private void updateWorkingState() {
        if (getView() != null) {
            logViewCall("setWorking", Boolean.valueOf(this.working));
            getView().setProgressVisible(this.working);
        }
    }
}
