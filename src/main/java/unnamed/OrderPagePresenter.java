/*
 * When the page opens, the presenter registers its order listener, subscribes to the model, and
 * runs onAttached, onStart and the first driver check; onClosed undoes each of these, in the same
 * lifecycle. Binding a screen starts the location source, marks the notification model ready and
 * shows the dialogs still open; unbinding stops the source and clears ready. A change to the
 * followed order goes through onOrderUpdated, which updates the driver marker, the model and the
 * tracker and handles the first finished status. When the model starts following an order with
 * another id, onOrderChanged runs; subclasses take that order over through reloadOrder.
 */
package unnamed;

import android.content.Context;

import io.reactivex.disposables.Disposable;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

/**
 * Base of the pages about one order (the live order, a past or booked order, its tip and trip
 * details). It follows the order: each change of it (the same Order object, changed in place)
 * reaches onOrderUpdated, and an order that ends reaches onOrderClosed with the texts that tell
 * why, unless the passenger cancelled it, which closes the page. It shows its dialogs on its
 * screen (a DialogHost) and hears the button picked through onDialogButton, and, from when its
 * screen first shows, it clears the push notification of its order once the order is over
 * (CanceledNotificationTracker). It hears its own order itself, not through the base
 * presenter's order events, whose onOrderChanged means another thing here.
 */
public abstract class OrderPagePresenter extends BasePresenter<Object>
        implements Presenter<PassengerState, PassengerNavigator> {

    protected final DialogButton settingsButton;
    protected final DialogButton closeButton;
    protected final DialogButton laterButton;
    protected final DialogButton okButton;
    /**
     * Where the app turns when the page has done its work: to the pickup on the map.
     */
    FocusTarget focus;
    private Order order;
    private final OrderModel model;
    private final Components<OrderModel, OrderRouter> components;
    /**
     * Dialogs are kept by tag until a button is picked or they are dismissed, so a screen that
     * binds later shows them again. LinkedHashMap keeps them in the order shown.
     */
    private final Map<String, DialogModel> dialogs = new LinkedHashMap<>();
    /**
     * Requests still running; onClosed cancels whatever remains.
     */
    private final List<Maybe<?>> requests = new ArrayList<>();
    private final OrderDataModel notificationModel;
    /**
     * Made when the page first shows, from the screen's application.
     */
    private CanceledNotificationTracker<PassengerState, PassengerNavigator> notifications;
    /**
     * Orders are heard straight from the actor. New orders go to the model so that followNext can
     * catch its order; changes count only when they match the current order's id; removals are
     * ignored.
     */
    private final OrderListener orderListener = new OrderListener() {
        @Override
        public void onOrderAdded(Order added) {
            model.onOrderAdded(added);
        }

        @Override
        public void onOrderChanged(Order changed) {
            if (changed.getOrderId().equals(order.getOrderId())) {
                onOrderUpdated(changed);
            }
        }

        @Override
        public void onOrderRemoved(Order removed) {
        }
    };
    /**
     * Made in onOpened and disposed in onClosed, which therefore must follow an open.
     */
    private Disposable modelSubscription;
    /**
     * Set on the first finished status, so the closing dialog shows once. Cleared again by
     * reloadOrder.
     */
    private boolean closed;
    private DriverEntry shownDriver;
    private StartOptions startOptions = new StartOptions(false);

    protected OrderPagePresenter(PresenterContext<?, ?> context, Order order) {
        super(context);
        this.order = order;
        PassengerState actor = getActor();
        // The model and tracker start with the same order as the page, so all three agree before
        // anything is shown.
        model = new OrderModel(order, actor.getOrderStore());
        components = new Components<>(model, (OrderRouter) context.getNavigator(), actor);
        AppMessages messages = getMessages();
        settingsButton = new DialogButton(messages.settings(), ButtonStyle.PRIMARY);
        closeButton = new DialogButton(messages.no(), ButtonStyle.SECONDARY);
        laterButton = new DialogButton(messages.skip(), ButtonStyle.SECONDARY);
        okButton = new DialogButton(messages.ok(), ButtonStyle.PRIMARY);
        notificationModel = new OrderDataModel(order);
    }

    public Order getOrder() {
        return order;
    }

    /**
     * The model of this page: its order and the sources of its route and summary.
     */
    @Override
    public OrderModel getModel() {
        return model;
    }

    public Components<OrderModel, OrderRouter> getComponents() {
        return components;
    }

    public Object getRouter() {
        return components.getRouter();
    }

    @Override
    public MessageScheduler getHandler() {
        return components.getHandler();
    }

    public AppMessages getMessages() {
        return getStrings();
    }

    /**
     * The ride texts for the order's service kind, in the passenger's language.
     */
    public BookingStrings getOrderMessages() {
        RequestParams params = order.getRequestParams();
        // A missing service class asks for the texts of a null vehicle type.
        return getActor().getLocalizationManager().getBookingStrings(params == null ? null : params.vehicleType);
    }

    public PriceFormatter getPriceFormatter() {
        return new PriceFormatter();
    }

    /**
     * Writes a duration in milliseconds as hours, minutes and seconds, such as 0:04:59.
     */
    public DateFormat getTimeFormatter() {
        // The UTC zone lets a duration in milliseconds format as a time of day with no zone shift:
        // 299000 gives 0:04:59. Because H runs 0–23, it suits only durations under a day.
        DateFormat format = new SimpleDateFormat("H:mm:ss", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format;
    }

    public StartOptions getStartOptions() {
        return startOptions;
    }

    /**
     * Whether the page's screen shows the map.
     */
    public boolean isMapShown() {
        return getView() instanceof MapHost;
    }

    /**
     * Ends the page and its screen.
     */
    public void closePage() {
        close();
    }

    /**
     * Goes where focus says: to the pickup on the map, by closing the page.
     */
    void applyLayout() {
        // Any other focus value does nothing.
        if (focus == FocusTarget.PICKUP_LOCATION) {
            closePage();
        }
    }

    /**
     * Called by the screen with the button picked in the dialog shown under tag.
     */
    public void onDialogButton(String tag, DialogButton button) {
        // The dialog is removed before dispatch, so a repeated click or an unknown tag does
        // nothing, and a picked dialog is not shown again on the next bind.
        DialogModel dialog = dialogs.remove(tag);
        if (dialog != null) {
            logEvent(true, "dialogButtonClicked", tag, button);
            onDialogButtonClick(tag, button, dialog);
        }
    }

    /**
     * Called by the screen when the user asks to leave the page (back). A page whose order is
     * over closes.
     */
    public void onBackClicked() {
        logEvent(true, "backClicked");
        // Once the order is over, back closes directly and bypasses onCloseRequested, which
        // subclasses may override.
        if (closed) {
            closePage();
        } else {
            onCloseRequested();
        }
    }

    @Override
    protected void onOpened() {
        getActor().addListener(orderListener);
        // The model's latest order is replayed at once; it has the page's id, so nothing runs
        // then. Only an order with another id, as from followNext, reaches onOrderChanged.
        modelSubscription = model.getDataStream().subscribe(next -> {
            if (!next.getOrderId().equals(order.getOrderId())) {
                onOrderChanged(next);
            }
        });
        onAttached();
        onStart(startOptions.isRestored());
        // Shows the driver the order already has before any change arrives.
        followDriver(order.getAssignedDriver());
    }

    @Override
    protected void onClosed() {
        getActor().removeListener(orderListener);
        modelSubscription.dispose();
        // The loop walks a copy because a cancelled request's done listener, added in
        // trackRequest, removes it from requests.
        for (Maybe<?> request : new ArrayList<>(requests)) {
            request.cancel();
        }
        requests.clear();
        // The tracker exists only if a screen that is a Context was bound.
        if (notifications != null) {
            notifications.onDetached(this);
            notifications.stop();
        }
        onDestroy();
    }

    @Override
    protected void onViewAttached(Object view) {
        // Picks the bindView overload by the screen's type, so subclasses can handle OrderPageView
        // screens apart.
        if (view instanceof OrderPageView) {
            bindView((OrderPageView) view);
        } else {
            bindView((PageView) view);
        }
    }

    @Override
    protected void onViewDetached(Object view) {
        unbindView((PageView) view);
    }

    protected void bindView(PageView view) {
        bind(view);
    }

    protected void bindView(OrderPageView view) {
        bind(view);
    }

    protected void unbindView(PageView view) {
        // Undoes bind: stops location updates, marks the notification model not ready, and reports
        // background.
        getActor().getAppComponent().getLocationSource().stop();
        notificationModel.setReady(false);
        onForegroundChanged(false);
    }

    /**
     * Called once the page is open, before its screen shows.
     */
    protected void onAttached() {
    }

    /**
     * Called once the page is open; restored when it comes back after the app was away.
     */
    protected void onStart(boolean restored) {
    }

    /**
     * Called when the page has closed.
     */
    protected void onDestroy() {
    }

    /**
     * The order of this page changed; the page's texts follow it.
     */
    public void onOrderUpdated(Order order) {
        // Marker, model and tracker are updated for every change, including ones after the order
        // has finished.
        followDriver(order.getAssignedDriver());
        // The order has the page's id here, so the model subscription does not call
        // onOrderChanged.
        model.setOrder(order);
        notificationModel.setOrder(order);
        if (notifications != null) {
            notifications.onOrderChanged(notificationModel);
        }
        OrderStatus status = order.getStatus();
        // Only the first finished status acts; later updates of a closed order update state but
        // show nothing.
        if (!closed && OrderStatuses.isFinished(status)) {
            closed = true;
            // These two statuses close the page at once, with no closing dialog.
            if (status == OrderStatus.CANCELLED_DECIDED_NOT_TO_GO || status == OrderStatus.CANCELLED_NO_TAXI) {
                closePage();
            } else {
                BookingStrings strings = getOrderMessages();
                onOrderClosed(OrderStatuses.isCancelled(status) ? strings.orderCancelled() : strings.completed(),
                        closingMessage(status, strings));
            }
        }
    }

    /**
     * A new order took the place of this page's order, as when the ride is ordered again.
     */
    public void onOrderChanged(Order order) {
    }

    /**
     * The page follows another order from now on, as one that took its order's place.
     */
    protected void reloadOrder(Order order) {
        // The field is set before the model push, so the model subscription sees a matching id and
        // does not call onOrderChanged again.
        this.order = order;
        model.setOrder(order);
        notificationModel.setOrder(order);
        // Cleared so that the new order's own finish is handled.
        closed = false;
        // Runs the full update path for the new order, including the finished check.
        onOrderUpdated(order);
    }

    /**
     * Tells why the order ended, and closes the page when the passenger has read it.
     */
    protected void onOrderClosed(String title, String message) {
        showDialog("orderFinalMessageDialog", DialogType.ALERT, title, message,
                ListFactory.of(okButton), okButton);
    }

    /**
     * The passenger asked to leave the page.
     */
    protected void onCloseRequested() {
        closePage();
    }

    /**
     * The page follows no timers of its own: there is nothing to stop.
     */
    protected void stopRefreshing() {
    }

    /**
     * The own position, from the app's location source while the page's screen shows.
     */
    public void onMyLocationChanged(GeoFix location) {
    }

    /**
     * The page's screen came to the front (true) or went away.
     */
    public void onForegroundChanged(boolean foreground) {
    }

    public void onDriverShown(DriverEntry driver) {
    }

    public void onDriverHidden(DriverEntry driver) {
    }

    public void onDriverLocationChanged(EntityId id, GeoFix location) {
    }

    public void onDriverTagAdded(DriverTag tag) {
    }

    public void onDriverTagRemoved(DriverTag tag) {
    }

    /**
     * Asks the server to cancel the order with a cancelled status.
     */
    protected Maybe<BooleanResult> changeStatus(OrderStatus status) {
        logEvent("changeStatus", status);
        return getActor().getOrderStore().changeStatus(order, status);
    }

    /**
     * Keeps the request until it ends, to cancel it if the page closes first.
     */
    protected void trackRequest(Maybe<?> request) {
        requests.add(request);
        // The request leaves the list on its own when done, so only unfinished ones are cancelled
        // on close.
        request.addListener(done -> requests.remove(request));
    }

    protected void showDialog(String tag, DialogType type, String title, String message, List<DialogButton> buttons,
            DialogButton defaultButton) {
        show(tag, new AlertDialogModel(type, title, message, buttons, defaultButton));
    }

    protected void showMessageDialog(String tag, String title, String message) {
        showDialog(tag, DialogType.ALERT, title, message, ListFactory.of(okButton), okButton);
    }

    /**
     * Shows the dialog the provider builds, if the screen is there to show it.
     *
     * @return whether it was shown
     */
    protected boolean showProvidedDialog(String tag, DialogProvider provider) {
        // Unlike showDialog, nothing is stored without a screen, so such a dialog is never shown
        // later.
        if (getView() == null) {
            return false;
        }
        show(tag, provider.createDialog());
        return true;
    }

    protected void dismissDialog(String tag) {
        // Only a tracked dialog is dismissed on the screen; an unknown tag changes nothing.
        if (dialogs.remove(tag) != null && getView() instanceof DialogHost) {
            ((DialogHost) getView()).dismissDialog(tag);
        }
    }

    /**
     * The passenger picked a button of a dialog. The base closes the page from the dialog that
     * tells why the order ended.
     */
    protected void onDialogButtonClick(String tag, DialogButton button, DialogModel dialog) {
        // Other tags do nothing here; subclasses add their own handling.
        if ("orderFinalMessageDialog".equals(tag)) {
            closePage();
        }
    }

    private void show(String tag, DialogModel dialog) {
        logViewCall("showDialog", tag, dialog.getTitle(), dialog.getMessage());
        // Stored even without a screen, so bind shows it once one is attached.
        dialogs.put(tag, dialog);
        if (getView() instanceof DialogHost) {
            ((DialogHost) getView()).showDialog(tag, dialog);
        }
    }

    private PassengerState getActor() {
        return (PassengerState) getContext().getContainer().getActor();
    }

    /**
     * The order's driver is shown on the page's map while known with a position: shown once,
     * moved as the position changes, hidden when gone.
     */
    private void followDriver(AssignedDriver driver) {
        GeoFix location = driver != null ? driver.getLocation() : null;
        // The location check comes first, so a null driver is never dereferenced. A driver that
        // lost its position, or a different driver, hides the old marker.
        if (shownDriver != null && (location == null || !shownDriver.getId().equals(driver.getId()))) {
            DriverEntry hidden = shownDriver;
            shownDriver = null;
            onDriverHidden(hidden);
        }
        if (location != null) {
            // Trace: shown A at (1,2); A at (1,3) moves the marker; B at (5,5) hides A, then shows
            // B; no position only hides.
            if (shownDriver == null) {
                shownDriver = new DriverEntry(driver.getId(), location);
                onDriverShown(shownDriver);
            } else if (location.lat != shownDriver.getLocation().lat || location.lng != shownDriver.getLocation().lng) {
                shownDriver = new DriverEntry(driver.getId(), location);
                onDriverLocationChanged(driver.getId(), location);
            }
        }
    }

    private void bind(PageView view) {
        // The tracker is made once, from the first screen that is a Context, and then kept for the
        // page's life.
        if (notifications == null && view instanceof Context) {
            notifications = new CanceledNotificationTracker<PassengerState, PassengerNavigator>(
                    ((Context) view).getApplicationContext()) {
            };
            notifications.onAttached(this);
        }
        LocationSource location = getActor().getAppComponent().getLocationSource();
        location.setListener(this::onMyLocationChanged);
        // Location updates reach onMyLocationChanged while the screen is bound.
        location.start(true);
        // Setting ready tells the notification model's listener, if any, that the page is now on
        // screen.
        notificationModel.setReady(true);
        onForegroundChanged(true);
        if (view instanceof DialogHost) {
            // Shows again every dialog still open, in the order first shown.
            for (Map.Entry<String, DialogModel> dialog : dialogs.entrySet()) {
                ((DialogHost) view).showDialog(dialog.getKey(), dialog.getValue());
            }
        }
    }

    private static String closingMessage(OrderStatus status, BookingStrings strings) {
        switch (status) {
            case CANCELLED_SEARCH_EXCEEDED:
                return strings.orderCancelledRebook();
            case CANCELLED_NO_PASSENGER:
                return strings.orderCancelledNoShow();
            case CANCELLED_BY_DISPATCHER:
                return strings.cancelledByOperator();
            case CANCELLED_DRIVER_OFFLINE:
                return strings.cancelledTechnicalIssue();
            case CANCELLED_BY_DRIVER:
                return strings.cancelledByDriver();
            // Completed orders and cancels not listed here get the thank-you text.
            default:
                return strings.thankYou();
        }
    }
}
