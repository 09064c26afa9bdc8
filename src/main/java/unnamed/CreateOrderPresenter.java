package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

public class CreateOrderPresenter extends OrderPresenterBase<OrderView> implements CreateOrderView {

    private boolean requestingDriver;

    final DriversOrderPresenter orderModel;

    private boolean cancelDialogShown;
    /**
     * Set by k_. Until then, payment, coupon and selection updates from callbacks are skipped.
     */
    boolean started;

    private boolean working;
    /**
     * When both texts are available, this chooses the pickup-time text over the arrival estimate.
     */
    boolean preferOrderInfo;
    Set<String> tags;

    /**
     * Null or 0 means unknown; formatPickupTime shows nothing in either case.
     */
    private Long pickupTime;

    private final TripInfoUpdater tripInfoUpdater = new TripInfoUpdater(this);

    /**
     * Stays empty until an estimate arrives and the e flag is on.
     */
    private OptionalValue<PriceEstimate> pickupTimeSelection = OptionalValue.a();

    HashSet<PaymentCard> paymentMethods = new HashSet<>();

    DropoffMode dropoffMode;

    private HashSet<CouponItem> coupons = new HashSet<>();
    /** data to restore from interruption */
    SearchRequest savedState;
    final Interactor waypoints;

    private final FavouriteItemPresenter pickupAddressField;
    final FavouriteItemPresenter dropoffAddressField;

    private final DialogButton addCardButton;
    private final DialogButton skipCardButton;
    private final DialogButton nonExistentTimeButton;
    private final DialogButton doubleTimeFirstButton;
    private final DialogButton doubleTimeSecondButton;

    final SubscriptionSet subscriptions = new SubscriptionSet();

    public CreateOrderPresenter(Navigator<OrderState, OrderStep> navigator, DriversOrderPresenter orderModel) {
        super(navigator);
        this.orderModel = orderModel;

        waypoints = this.orderModel.r();
        subscriptions.a(this.orderModel.v(), optionalEstimate -> optionalEstimate.a(this::setPickupTimeSelection));
        ItemContext itemContext = H();
        pickupAddressField = new FavouriteItemPresenter(this.waypoints, (FavouritesState) s(),
                0/*pickup waypoint index*/, itemContext);
        pickupAddressField.c(false);
        dropoffAddressField = new FavouriteItemPresenter(this.waypoints, (FavouritesState) s(),
                1 /*dropoff waypoint index*/, itemContext);
        dropoffAddressField.a(() -> waypoints.a(1));
        subscriptions.a(new PickupEstimatesLoader((ApiClient) s(), this.orderModel, ValueStreams.b(OptionalValue.a())).a(),
                estimates -> {
                    // earliest known pickup time among the estimates, ignoring missing ones
                    if (CollectionUtils.b((Collection) estimates)) {
                        // Folds the estimates into the smallest known time. For times [null, 300,
                        // 120] the result is 120: a null start is replaced by 300, then 120 wins
                        // over 300. A null time after a known one never replaces it, and if every
                        // time is null the result stays null.
                        PickupEstimateTime firstTime = ((PickupEstimate) estimates.get(0)).b;
                        Long earliest = firstTime != null ? Long.valueOf(firstTime.a) : null;
                        int size = estimates.size();
                        int i = 1;
                        while (i < size) {
                            PickupEstimate estimate = (PickupEstimate) estimates.get(i);
                            Long time;
                            if (estimate.b != null) {
                                time = estimate.b.a;
                            } else {
                                time = null;
                            }
                            // A known earliest time is kept unless the current estimate has a
                            // strictly smaller time. When earliest is still null, the current
                            // estimate's value is taken as it is, even if it is null.
                            if (earliest != null && (time == null || earliest <= time)) {
                                time = earliest;
                            }
                            i++;
                            earliest = time;
                        }
                        setPickupTime(earliest);
                    }
                });
        subscriptions.a(this.orderModel.e(), tariffs -> {
            if (tariffs.c != null) {
                dropoffMode = tariffs.c.d.e;
                dropoffAddressField.a(dropoffMode != DropoffMode.REQUIRED);
                updateAddDropoffButton();
                updatePickupTimeButton();
                updateVehicleClassInfo();
                updateTripInfo();
                // Payment and coupon selection wait until k_ has marked the presenter started.
                // Before that, only the display is refreshed.
                if (started) {
                    updatePaymentMethodSelection();
                    updateBestCoupon();
                    updateCouponInfo();
                }
            }
        });
        subscriptions.a(this.orderModel.h(), paymentTypes -> updateBestCoupon());
        subscriptions.a(this.orderModel.n(), cardIds -> updateBestCoupon());
        subscriptions.a(this.orderModel.i(), time -> {
            updatePaymentMethodSelection();
            updateBestCoupon();
            updateTripInfo();
        });
        subscriptions.a(this.orderModel.c(), value -> updateDropoffEnabled());
        subscriptions.a(this.orderModel, stateTags -> {
            boolean requesting = false;
            // The tags must be stored before updateConfirmButton, which reads this field.
            tags = stateTags;
            // Requesting is shown while a create is triggered and any of its in-progress or
            // success states is present, or while a cancel is triggered and it is cancelling or
            // not cancelled. With neither trigger, it is false.
            if (stateTags.contains("STATE_USER_TRIGGER_CREATE")) {
                requesting = CollectionUtils.a(stateTags,
                        new String[]{"STATE_TIMESTAMPS_REQUESTING", "STATE_SEARCH_DRIVERS_SEARCHING",
                        "STATE_DRIVER_ESTIMATION_ESTIMATING", "STATE_CREATE_ORDER_CREATING", "STATE_CREATE_ORDER_OK"});
            } else if (stateTags.contains("STATE_USER_TRIGGER_CANCEL")) {
                requesting = CollectionUtils.a(stateTags,
                        new String[]{"STATE_CREATE_ORDER_CANCELLING", "STATE_CREATE_ORDER_NOT_CANCELED"});
            }
            setRequestingDriver(requesting);
            updateConfirmButton();
        });
        addCardButton = new DialogButton(t().u(), ButtonStyle.PRIMARY);
        skipCardButton = new DialogButton(t().A(), ButtonStyle.SECONDARY);
        nonExistentTimeButton = new DialogButton(itemContext.m(), ButtonStyle.PRIMARY);
        doubleTimeFirstButton = new DialogButton(itemContext.f(), ButtonStyle.PRIMARY);
        doubleTimeSecondButton = new DialogButton(itemContext.g(), ButtonStyle.PRIMARY);
        subscriptions.a(this.orderModel.p(), new ValueSubscriber<Boolean>() {
            protected void onValue(Boolean isWorking) {
                setWorking(isWorking);
            }
        });
    }

    @Override
    public void a(PaymentCard paymentMethod) {
        super.a(paymentMethod);
        // Payment cards are kept in a set, so a repeated add or remove has no effect. The text is
        // refreshed only after start.
        paymentMethods.add(paymentMethod);
        if (started) {
            updatePaymentMethodsText();
        }
    }

    @Override
    public void b(PaymentCard paymentMethod) {
        super.b(paymentMethod);
        paymentMethods.remove(paymentMethod);
        if (started) {
            updatePaymentMethodsText();
        }
    }

    @Override
    public void a(CouponItem coupon) {
        super.a(coupon);
        // Set.add returns false for a duplicate, so the best coupon is recomputed only when the
        // set actually changed. The displayed info is refreshed either way.
        boolean updateBestCoupon = this.coupons.add(coupon);
        if (started) {
            if (updateBestCoupon) {
                updateBestCoupon();
            }
            updateCouponInfo();
        }
    }

    @Override
    public void b(CouponItem coupon) {
        super.b(coupon);
        // Removing an absent coupon returns false and skips the recomputation.
        boolean updateBestCoupon = this.coupons.remove(coupon);
        if (started) {
            if (updateBestCoupon) {
                updateBestCoupon();
            }
            updateCouponInfo();
        }
    }

    @Override
    public void a(Order order) {
        super.a(order);
        if (started && order.p()) {
            // The flag makes c() pick Transition.TO_BOTTOM.
            cancelDialogShown = true;
            c("confirmCancellationDialog");
            showFutureOrderCreatedDialog();
        }
    }

    @Override
    public void k_() {
        super.k_();
        // started must be set first: the callbacks below and later subscriptions test it.
        started = true;
        if (!f()) {
            updatePaymentMethodSelection();
            updateBestCoupon();
        }
    }

    @Override
    public void l() {
        a(true, "addDropoffClicked", new Object[0]);
        // The click is logged even when dropoff is HIDDEN; the screen just does not open.
        if (this.dropoffMode != DropoffMode.HIDDEN) {
            openDropoffAddress();
        }
    }

    @Override
    public void m() {
        a(true, "notesClicked", new Object[0]);
        openNotes();
    }

    @Override
    public void I() {
        a(true, "dropoffAddressClicked", new Object[0]);
        openDropoffAddress();
    }

    @Override
    public void J() {
        a(true, "paymentMethodsClicked", new Object[0]);
        openPaymentMethods();
    }

    @Override
    public void K() {
        a(true, "couponClicked", new Object[0]);
        openCoupons();
    }

    @Override
    public void L() {
        a(true, "vehicleClassClicked", new Object[0]);
        openVehicleClass();
    }

    @Override
    public void M() {
        a(true, "pickupTimeClicked", new Object[0]);
        openPickupTimePicker();
    }

    @Override
    public void N() {
        a(true, "confirmClicked", new Object[0]);
        if (hasUnassignedPayment()) {
            showAddCardDialog();
        } else {
            submitOrder();
        }
    }

    @Override
    public void O() {
        a(true, "backClicked", new Object[0]);
        b = NavigationTarget.BACK;
        e();
    }

    @Override
    public void P() {
        a(true, "cancelRequestingDriver", new Object[0]);
        ItemContext itemContext = H();
        a("confirmCancellationDialog", DialogType.ALERT, itemContext.N(), itemContext.M(),
                Arrays.asList(g, h), h);
    }

    @Override
    public Transition c() {
        // Leaving backwards takes precedence. After the future-order dialog, the screen slides to
        // the bottom.
        return b == NavigationTarget.BACK ? ScreenTransition.b : cancelDialogShown ? Transition.TO_BOTTOM : ScreenTransition.a;
    }

    @Override
    protected void a(OrderView view) {
        super.a(view);
        a("getPickupAddressView", new Object[0]);
        this.pickupAddressField.a(view.a());
        a("getDropoffAddressView", new Object[0]);
        this.dropoffAddressField.a(view.b());
        updateTripInfo();
        updatePickupTimeButton();
        updatePickupTimeText();
        updateVehicleClassInfo();
        updatePaymentMethodsText();
        updateCouponInfo();
        updateDropoffEnabled();
        updateRequestingDriverView();
        updateConfirmButton();
        OptionalValue<String> notesState = ModelValues.a(this.orderModel.a());
        String showNotesButtonText = notesState.c(H().r());
        a("setNotesText", new Object[] { showNotesButtonText, !notesState.d() });
        view.a(showNotesButtonText, !notesState.d());
        B().a(this, false);
    }

    @Override
    protected void b(OrderView view) {
        super.b(view);
        detachAddressViews();
        B().a((Object) this);
        if (!f()) {
            // A queued trip-info refresh is cancelled so it does not run after the view is gone.
            B().j().removeCallbacks(this.tripInfoUpdater);
        }
        c("orderStatusUpdateFailedDialog");
    }

    @Override
    protected void n() {
        super.n();
        detachAddressViews();
        subscriptions.a();
        // Saved data is restored only when leaving backwards and something was saved.
        if (b == NavigationTarget.BACK && savedState != null) {
            orderModel.a(() -> {
                orderModel.i().a(Long.valueOf(savedState.g));
                orderModel.h().a(savedState.h);
                orderModel.n().a(savedState.i);
                // If the saved request had a single waypoint but two are present now, the extra
                // one at index 1 (dropoff) is dropped.
                if (savedState.a.size() == 1 && waypoints.c() == 2) {
                    waypoints.a(1);
                }
                orderModel.a().a(OptionalValue.b(savedState.b));
                // A coupon is restored only when a key was saved and CollectionUtils.c of the
                // saved list returns 1. Otherwise an empty pair is written.
                Pair coupon = savedState.k != null && CollectionUtils.c(savedState.c) == 1
                        ? new Pair<>(savedState.k, CollectionUtils.a(savedState.c))
                        : new Pair<>(null, null);
                orderModel.o().a(coupon);
            });
        }
    }

    @Override
    protected void a(String name, DialogButton button, DialogResult result) {
        super.a(name, button, result);
        switch (name) {
            case "confirmCancellationDialog":
                if (button == g) {
                    resetCancelFlag();
                    return;
                }
                return;
            case "addCardForBetterSearchDialog":
                // The add button opens card selection, which submits afterwards. Skip submits
                // directly, and any other button does nothing.
                if (button == addCardButton) {
                    requestCardSelection();
                    return;
                } else if (button == skipCardButton) {
                    submitOrder();
                    return;
                } else {
                    return;
                }
            case "futureOrderCreatedDialog":
                // Closing this dialog always navigates to the pickup location, whatever button was
                // used.
                b = NavigationTarget.PICKUP_LOCATION;
                e();
                return;
            case "nonExistentPickupTimeDialog":
                if (button == nonExistentTimeButton) {
                    openPickupTimePicker();
                    return;
                }
                return;
            case "doublePickupTimeDialog":
                // This dialog is opened only from checkPickupTime when exactly two timestamps were
                // offered.
                List<TimestampOffset> source = ModelValues.a(orderModel.j()).b();
                if (button == doubleTimeFirstButton) {
                    orderModel.m().a(OptionalValue.a(source.get(1)));
                    submitOrder();
                    return;
                } else if (button == doubleTimeSecondButton) {
                    orderModel.m().a(OptionalValue.a(source.get(0)));
                    submitOrder();
                    return;
                } else {
                    return;
                }
            case "noSuitableTariffsDialog":
                b = NavigationTarget.BACK;
                e();
                return;
            default:
                return;
        }
    }

    @Override
    protected VehicleType F() {
        OptionalValue<RequestParams> bookingAbilityParams = OrderDataUtils.b(orderModel);
        return bookingAbilityParams.d() ? bookingAbilityParams.b().a : null;
    }

    final void submitOrder() {
        // The && short-circuits, so the driver search is only checked, and its dialog or listener
        // only set up, after the pickup time passes.
        if (checkPickupTime() && checkDriverSearch()) {
            // Even when both checks pass, the order is not created while TagUtils.b reports the
            // tags; the error is logged instead.
            if (TagUtils.b(tags)) {
                this.a.d("Order details error on create order command. Tags:\n " + OrderDataUtils.a(tags),
                        new DataException());
            } else {
                orderModel.d().a(OptionalValue.a(Boolean.valueOf(true)));
            }
        }
    }

    final boolean checkPickupTime() {
        Set<String> tags = BlockingUtils.b(orderModel.q());
        boolean isTimeCorrect;
        // Both the selection and its check must be OK for a direct pass. Any other combination
        // goes through the branches below.
        if (tags.contains("STATE_SELECT_PICKUP_TIMESTAMP_OK") && tags.contains("STATE_CHECK_SELECTED_PICKUP_TIME_OK")) {
            return true;
        } else if (tags.contains("STATE_TIMESTAMPS_REQUESTING")) {
            orderModel.q().b(new TimestampsRequestListener(this));
            return true;
        } else {
            if (tags.contains("STATE_SELECT_PICKUP_TIMESTAMP_NOT_SELECTED")) {
                if (tags.contains("STATE_TIMESTAMPS_OK")) {
                    ItemContext itemContext = H();
                    List<TimestampOffset> possibleTimes = ModelValues.a(orderModel.j()).b();
                    // Counts of timestamps offered when none is selected: 0 asks the user to pick
                    // again, 1 is selected automatically, 2 asks the user to choose, and anything
                    // else blocks.
                    switch (possibleTimes.size()) {
                        case 0:
                            this.a.e("YYYYPPPIIII....user select not existen pickup time =). PickupTime = "
                                    + ModelValues.a(orderModel.i()));
                            a("nonExistentPickupTimeDialog", DialogType.ALERT, itemContext.o(), itemContext.n(),
                                    ListUtils.a(new DialogButton[]{nonExistentTimeButton, i}), i);
                            return false;
                        case 1:
                            this.a.d("Autoselect of single pickup timestamp have not worked");
                            orderModel.m().a(OptionalValue.a(possibleTimes.get(0)));
                            return true;
                        case 2:
                            this.a.e("YYYYPPPIIII....user select double pickup time =). PickupTime = "
                                    + ModelValues.a(orderModel.i()));
                            a("doublePickupTimeDialog", DialogType.ACTION_LIST, itemContext.h(), itemContext.e(),
                                    ListUtils.a(new DialogButton[]{doubleTimeFirstButton, doubleTimeSecondButton, i}), i);
                            return false;
                        default:
                            this.a.e("TimestampsNode is ok, but wrong count of received timestamps. Times: " + possibleTimes);
                            return false;
                    }
                }
                if (tags.contains("STATE_TIMESTAMPS_FAILED")) {
                    this.a.e("Oh..timestamps failed.");
                    return false;
                }
            }
            // This is reached when no timestamp is selected and timestamps are neither OK nor
            // FAILED, or when the tags match none of the branches. The result then depends only on
            // the check tag.
            this.a.e("Unexpected state of timestampsNode. Tags: " + OrderDataUtils.a(tags));
            isTimeCorrect = tags.contains("STATE_CHECK_SELECTED_PICKUP_TIME_OK");
        }
        return isTimeCorrect;
    }

    final boolean checkDriverSearch() {
        boolean driversFound = true;
        Set<String> tags = BlockingUtils.b(orderModel.q());
        // Only a failed search blocks the submit. While still searching, a listener is attached
        // and true is returned.
        if (tags.contains("STATE_SEARCH_DRIVERS_FAILED")) {
            a("noSuitableTariffsDialog", null, H().l());
            driversFound = false;
        } else if (tags.contains("STATE_SEARCH_DRIVERS_SEARCHING")) {
            orderModel.q().c(new DriversSearchListener(this));
        }
        return driversFound;
    }

    private void resetCancelFlag() {
        orderModel.q().b(new OrderCancelListener(this));
        orderModel.d().a(OptionalValue.a(Boolean.valueOf(false)));
    }

    private boolean hasUnassignedPayment() {
        List<PaymentType> paymentTypes = OrderDataUtils.f(orderModel);
        List<CardId> ariCardIds = OrderDataUtils.k(orderModel);
        // Applies only when CREDIT_CARD is among the selected types and the card-id check passes.
        if (paymentTypes.contains(PaymentType.CREDIT_CARD) && CollectionUtils.b((Collection) ariCardIds)) {
            Coordinates start = waypoints.b(0).k();
            TariffResult tariffResult = OrderDataUtils.a(orderModel);
            RequestParams requestParams = OrderDataUtils.b(orderModel).b();
            // Every card id the tariff lists for this pickup point, vehicle type and filter is
            // removed once it matches a known payment card. Any left over means a card is
            // unassigned. For example, ids [A, B] with only card A known leave B, so the add-card
            // dialog is shown. A null list returns false.
            List<CardId> ducCardIds = tariffResult.a(start, requestParams.a, requestParams.b);
            if (ducCardIds != null) {
                for (PaymentCard payment : paymentMethods) {
                    ducCardIds.remove(payment.g());
                    if (ducCardIds.isEmpty()) {
                        break;
                    }
                }
                return !ducCardIds.isEmpty();
            }
        }
        return false;
    }

    private void requestCardSelection() {
        openAddCard().a(result -> {
            AddressSelection selection = (AddressSelection) result.b();
            if (selection != null && selection.b != null) {
                if (CollectionUtils.a((Collection) OrderDataUtils.g(orderModel))) {
                    orderModel.w();
                } else {
                    // A set is used so that several payment cards sharing one card id add it once.
                    Set<CardId> cards = new HashSet<>();
                    String paymentMethodId = selection.b.d();
                    for (PaymentCard payment : paymentMethods) {
                        if (paymentMethodId.equals(payment.d())) {
                            cards.add(payment.g());
                        }
                    }
                    orderModel.n().a(new ArrayList(cards));
                }
            }
            // The order is submitted whether or not a card was picked in the add-card screen.
            submitOrder();
        });
    }

    final void updatePaymentMethodSelection() {
        TariffResult tariffs = OrderDataUtils.a(orderModel);
        List<PaymentType> selectedPaymentTypes = OrderDataUtils.f(orderModel);
        List<OfferRule> offerRules = tariffs.f();
        if (!(offerRules == null || selectedPaymentTypes == null)) {
            RequestParams requestParams = OrderDataUtils.b(orderModel).b();
            boolean shouldOrderSchedule = OrderDataUtils.e(orderModel);
            VehicleType vehicleType = requestParams.a;
            ServiceFilter serviceFilter = requestParams.b;
            List<CardId> selectedCards = OrderDataUtils.g(orderModel);
            Coordinates start = orderModel.r().b(0).k();
            Set<PaymentType> possiblePaymentTypes = new HashSet<>();
            Set<CardId> possibleCardIds = new HashSet<>();
            for (OfferRule rule : offerRules) {
                if (Eligibility.a(start, rule.a)) {
                    for (OfferItem item : rule.e) {
                        if (OfferUtils.a(item, vehicleType, serviceFilter)) {
                            OfferEvaluator evaluator = new OfferEvaluator();
                            evaluator.a(item);
                            if (evaluator.a(shouldOrderSchedule)) {
                                possiblePaymentTypes.addAll(item.r);
                                // A rule's card ids only count when the item itself accepts
                                // CREDIT_CARD. Rules with no card list add none.
                                if (!(rule.b == null || !item.r.contains(PaymentType.CREDIT_CARD))) {
                                    possibleCardIds.addAll(rule.b);
                                }
                            }
                        }
                    }
                }
            }
            boolean reset = false;
            // Each selected payment type must still be offered by some eligible item. A single
            // missing type forces a reset.
            for (PaymentType type : selectedPaymentTypes) {
                if (!possiblePaymentTypes.contains(type)) {
                    reset = true;
                    break;
                }
            }
            // the card selection is reset unless at least one selected card is still possible
            if (!reset && selectedCards != null) {
                reset = true;
                for (CardId id : selectedCards) {
                    if (possibleCardIds.contains(id)) {
                        reset = false;
                        break;
                    }
                }
            }
            // On reset, every possible payment type is selected and the card list is cleared. For
            // example, if CASH was selected but only CREDIT_CARD is offered, the selection becomes
            // [CREDIT_CARD] with no cards.
            if (reset) {
                this.orderModel.a(() -> {
                    orderModel.h().a(new ArrayList(possiblePaymentTypes));
                    orderModel.n().a(Collections.emptyList());
                });
            }
        }
    }

    final void updateBestCoupon() {
        List<CouponItem> applicableCoupons = getApplicableCoupons();
        CouponItem bestCoupon = null;
        // The first applicable coupon is folded with RideUtils.pickEarlier. With no applicable
        // coupon, an empty pair is written, clearing the selection.
        if (applicableCoupons.size() > 0) {
            bestCoupon = applicableCoupons.get(0);
            for (int i = 1; i < applicableCoupons.size(); i++) {
                bestCoupon = RideUtils.pickEarlier(bestCoupon, applicableCoupons.get(i));
            }
        }
        this.orderModel.o().a(bestCoupon != null ? Pair.a(bestCoupon.a(), bestCoupon.b()) : Pair.a(null, null));
    }

    private List<CouponItem> getApplicableCoupons() {
        LinkedList<CouponItem> result = new LinkedList<>();
        HashSet<CardId> previouslyUsedCoupons = ((OrderState) s()).D();
        List<OfferRule> offerRules = OrderDataUtils.a(orderModel).f();
        List<PaymentType> selectedPaymentTypes = OrderDataUtils.f(orderModel);
        RequestParams requestParams = OrderDataUtils.b(orderModel).b();
        List<CardId> selectedCards = OrderDataUtils.g(orderModel);
        boolean shouldOrderSchedule = OrderDataUtils.e(orderModel);
        Coordinates start = orderModel.r().b(0).k();
        for (CouponItem coupon : this.coupons) {
            if (RideUtils.a(coupon, offerRules, selectedPaymentTypes, requestParams, start, shouldOrderSchedule, selectedCards, previouslyUsedCoupons)) {
                result.add(coupon);
            }
        }
        return result;
    }

    private void showAddCardDialog() {
        ItemContext itemContext = H();
        a("addCardForBetterSearchDialog", DialogType.ALERT, itemContext.c(), itemContext.b(),
                Arrays.asList(addCardButton, skipCardButton), skipCardButton);
    }

    private void showFutureOrderCreatedDialog() {
        ItemContext itemContext = H();
        a("futureOrderCreatedDialog", itemContext.k(), itemContext.j());
    }

    private void openDropoffAddress() {
        a(new DropoffAddressRequest(this));
    }

    private void openCoupons() {
        a(new CouponsRequest(this));
    }

    private void openPaymentMethods() {
        a(new PaymentMethodsRequest(this));
    }

    private ScreenResult<PickupTimeResult> openPickupTimePicker() {
        return a(new PickupTimeRequest(this));
    }

    private ScreenResult<AddressSelection> openAddCard() {
        return a(new AddCardRequest(this));
    }

    private ScreenResult<NotesResult> openNotes() {
        return a(new NotesRequest(this));
    }

    private ScreenResult<SectionedInfoPresenterImpl> openVehicleClass() {
        // Returns null without opening the screen while there is no tariff to apply.
        return ModelValues.a(orderModel.e()).c == null ? null : a(new VehicleClassRequest(this));
    }

    private void detachAddressViews() {
        this.pickupAddressField.a((FavouriteItemView) null);
        this.dropoffAddressField.a((FavouriteItemView) null);
    }

    private void setRequestingDriver(boolean requestingDriverNew) {
        // The view is updated only when the flag actually changes.
        if (this.requestingDriver != requestingDriverNew) {
            this.requestingDriver = requestingDriverNew;
            updateRequestingDriverView();
        }
    }

    private void updateRequestingDriverView() {
        if (A() != null) {
            String message = H().d();
            a("showRequestingDriverView", Boolean.valueOf(this.requestingDriver), message);
            ((OrderView) A()).a(this.requestingDriver, message);
        }
    }

    final void updateDropoffEnabled() {
        if (h()) {
            this.dropoffAddressField.b(this.waypoints.c() > 1);
            updateAddDropoffButton();
        }
    }

    final void updateAddDropoffButton() {
        if (h()) {
            // The add-dropoff button shows only while there is a single waypoint and dropoff is
            // not HIDDEN.
            boolean z = this.waypoints.c() == 1 && this.dropoffMode != DropoffMode.HIDDEN;
            a("setVisibleAddDropoffButton", Boolean.valueOf(z));
            ((OrderView) A()).b(z);
        }
    }

    private void updatePaymentMethodsText() {
        if (h()) {
            String paymentMethodsText = PaymentMethodText.a(OrderDataUtils.f(this.orderModel), OrderDataUtils.k(this.orderModel), this.paymentMethods, H());
            a("setPaymentMethodsText", new Object[] { paymentMethodsText });
            ((OrderView) A()).c(paymentMethodsText);
        }
    }

    final void updateCouponInfo() {
        if (h()) {
            String couponInfo = null;
            String couponDescription = null;
            Coordinates start = this.waypoints.b(0).k();
            RequestParams requestParams = OrderDataUtils.b(this.orderModel).b();
            OfferGroup tariffToApply = OrderDataUtils.a(this.orderModel).c;
            boolean couponApplicable = tariffToApply != null && RideUtils.a(this.coupons, start, tariffToApply, requestParams.a, requestParams.b);
            if (couponApplicable) {
                CardId selectedCouponId = ModelValues.a(this.orderModel.o()).getKey();
                if (selectedCouponId != null) {
                    for (CouponItem coupon : this.coupons) {
                        if (selectedCouponId.equals(coupon.a())) {
                            couponInfo = coupon.g();
                            if (couponInfo == null) {
                                couponInfo = coupon.i();
                            }
                            couponDescription = coupon.h();
                        }
                    }
                }
            }
            a("setCouponInfo", Boolean.valueOf(couponApplicable), couponInfo, couponDescription);
            ((OrderView) A()).a(couponApplicable, couponInfo, couponDescription);
        }
    }

    final void updatePickupTimeButton() {
        if (A() != null) {
            List<DriverCandidate> drivers = OrderDataUtils.i(this.orderModel);
            boolean pickupTimeEnabled = false;
            if (drivers != null) {
                RequestParams requestParams = OrderDataUtils.b(this.orderModel).b();
                OfferEvaluator evaluator = new OfferEvaluator(requestParams.a, requestParams.b);
                evaluator.a(drivers);
                // The pickup-time button is enabled only when the drivers allow all orders or
                // future orders only. It stays disabled while there is no driver list.
                pickupTimeEnabled = evaluator.a() == OrderFilterMode.ALL_ORDERS || evaluator.a() == OrderFilterMode.FUTURE_ORDERS_ONLY;
            }
            a("setVisiblePickupTimeButton", Boolean.valueOf(pickupTimeEnabled));
            ((OrderView) A()).c(pickupTimeEnabled);
        }
    }

    private void updatePickupTimeText() {
        if (h()) {
            String formattedTime;
            if (OrderDataUtils.e(this.orderModel)) {
                Long timestamp = OrderDataUtils.d(this.orderModel);
                formattedTime = w().c(timestamp);
            } else {
                formattedTime = H().q();
            }
            a("setPickupTimeText", new Object[] { formattedTime });
            ((OrderView) A()).a(formattedTime);
        }
    }

    private void setPickupTime(Long time) {
        // The value is stored only when the d flag is on. Otherwise the new time is dropped and
        // the display is not touched.
        if (((OrderState) s()).G().d) {
            this.pickupTime = time;
            updateTripInfo();
        }
    }

    private void setPickupTimeSelection(OptionalValue<PriceEstimate> estimate) {
        // The selection is stored only when the e flag is on.
        if (((OrderState) s()).G().e) {
            this.pickupTimeSelection = estimate;
            updateTripInfo();
        }
    }

    final void updateTripInfo() {
        if (h()) {
            TripInfoRunnable focusManager = B().j();
            // Removing any pending updater before posting a new one keeps repeated calls from
            // queuing several. A new one is queued 3000 ms later.
            focusManager.removeCallbacks(this.tripInfoUpdater);
            String timeText = formatPickupTime();
            String etaText = formatArrivalInfo();
            String info = null;
            // When both texts exist, preferOrderInfo chooses the pickup-time text over the arrival
            // text. Otherwise whichever exists is used, or null.
            if (timeText != null && etaText != null) {
                info = preferOrderInfo ? timeText : etaText;
            } else if (timeText != null) {
                info = timeText;
            } else if (etaText != null) {
                info = etaText;
            }
            a("setTripInfoText", new Object[] { info });
            ((OrderView) A()).b(info);
            focusManager.postDelayed(this.tripInfoUpdater, 3000L);
        }
    }

    private String formatPickupTime() {
        // No pickup-time text when the flag d is off, the time is unknown or 0, or the order is
        // scheduled.
        if (!((OrderState) s()).G().d || this.pickupTime == null || this.pickupTime.longValue() == 0 || OrderDataUtils.e(this.orderModel)) {
            return null;
        }
        String dayFmt = v().b(this.pickupTime);
        return H().a(dayFmt);
    }

    private String formatArrivalInfo() {
        if (!((OrderState) s()).G().e || !this.pickupTimeSelection.d()) {
            return null;
        }
        PriceEstimate estimate = this.pickupTimeSelection.b();
        Money tripCost = estimate.b;
        ItemContext resources = H();
        List<DriverCandidate> drivers = OrderDataUtils.i(this.orderModel);
        OptionalValue<TimestampOffset> timestamps = OrderDataUtils.c(this.orderModel);
        Money fareCost = null;
        if (drivers != null && timestamps.d()) {
            fareCost = FareSummary.a(drivers, timestamps.b().a.longValue(), timestamps.b().b.longValue());
        }
        // The fare summary is used when the trip cost is missing, or when MoneyMath.c of the trip
        // cost is below MoneyMath.a of the drivers' fare.
        if (tripCost == null || (fareCost != null && MoneyMath.c(tripCost) < MoneyMath.a(fareCost))) {
            return FareSummary.a(fareCost, resources, u());
        }
        String formattedCost = u().c(tripCost);
        // resources.c is used only when estimate.c is true and estimate.d equals 1. Every other
        // case uses resources.b.
        if (!estimate.c || estimate.d != 1) {
            return resources.b(formattedCost);
        }
        return resources.c(formattedCost);
    }

    final void updateVehicleClassInfo() {
        if (A() != null) {
            OptionalValue<RequestParams> bookingAbilityParams = OrderDataUtils.b(this.orderModel);
            boolean vehicleInfoVisible = bookingAbilityParams.d();
            if (vehicleInfoVisible) {
                RequestParams availableOrderParams = bookingAbilityParams.b();
                List<DriverCandidate> orderDetailsResult = OrderDataUtils.i(this.orderModel);
                VehicleClassInfo info;
                if (orderDetailsResult != null) {
                    info = VehicleClassFormatter.a(orderDetailsResult, t());
                } else {
                    info = VehicleClassFormatter.a(availableOrderParams.a, availableOrderParams.b, t());
                }
                a("setVehicleClassInfo", new Object[] { info.a, info.b, availableOrderParams.a });
                ((OrderView) A()).a(info.a, info.b, availableOrderParams.a);
            }
            a("setVehicleClassInfoVisible", Boolean.valueOf(vehicleInfoVisible));
            ((OrderView) A()).d(vehicleInfoVisible);
        }
    }

    final void updateConfirmButton() {
        if (A() != null) {
            boolean enabled = CollectionUtils.a(this.tags,
                    new String[]{"STATE_PICKUP_WAYPOINT_OK", "STATE_PICKUP_WAYPOINT_OK_WITHOUT_ADDRESS",
                    "STATE_DROPOFF_WAYPOINT_OK", "STATE_DROPOFF_WAYPOINT_OK_EMPTY",
                    "STATE_DROPOFF_WAYPOINT_OK_WITHOUT_ADDRESS"});
            a("setConfirmBookingButtonEnabled", Boolean.valueOf(enabled));
            ((OrderView) A()).e(enabled);
        }
    }

    private void setWorking(boolean working) {
        this.working = working;
        updateWorkingState();
    }

    private void updateWorkingState() {
        if (A() != null) {
            a("setWorking", Boolean.valueOf(this.working));
            ((OrderView) A()).a(this.working);
        }
    }
}
