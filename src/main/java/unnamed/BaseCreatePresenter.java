/*
 * Holds what every booking screen's presenter shares and hands parts of it down to child
 * presenters: attaching or detaching a view, geo fixes and unbinding go to each child. Opening
 * subscribes to the passenger's orders and binds the component host to the screen's event channel;
 * closing undoes both, children first. Dialogs are kept by tag, so one tag has at most one dialog,
 * and they come back through dialogListener into onDialogResult. Attaching a pickup view, or a
 * change of location providers, may ask the user once to turn location services on, and the answer
 * arrives in onDialogHidden.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Base of the presenters of the booking's screens, starting with the pickup: the screen's
 * services, its dialogs, its child presenters, and the hooks through which it hears the own
 * position, the passenger's orders and cards and the device's settings. With location services
 * off while the screen shows, it asks the user to turn them on. It is also the context in which
 * the booking flow's steps open their pages.
 *
 * @param <V> the view interface its screen implements
 */
public abstract class BaseCreatePresenter<V extends BaseView> extends StepPresenter<V> implements ViewCallback {

    /**
     * Carries the screen's event names (dialogs shown and answered, user actions) to the component
     * host, which subscribes to it in onBind.
     */
    protected final ScreenChannel screenChannel = new ScreenChannel();
    /** The button that goes on from the presenter's dialogs. */
    protected final Destination destination;
    /**
     * Bound once, so every dialog the presenter creates reports its answer to the same
     * onDialogAnswered.
     */
    protected final DialogListener dialogListener = this::onDialogAnswered;
    protected ExitMode exitMode = ExitMode.BACK;
    private final ComponentHost<OrderRepository, OrderRouter> componentHost;
    /**
     * Kept in insertion order; the attach, detach, geo-fix and unbind calls reach children in that
     * order.
     */
    private final List<BaseCreatePresenter<? super V>> children = new ArrayList<>();
    /**
     * Maps each dialog's tag to the dialog on screen; a tag stays taken until its dialog is
     * answered, the view detaches or clearState runs.
     */
    private final Map<String, Result> dialogs = new HashMap<>();
    /**
     * Set only when the location dialog was actually shown, so it is asked at most once until
     * onChange resets it.
     */
    private boolean locationAsked;
    /**
     * Hands each of the passenger's orders, a new one too, to onOrderChanged while open.
     */
    private final OrderListener orders = new OrderListener() {
        @Override
        public void onOrderAdded(Order order) {
            onOrderChanged(order);
        }

        @Override
        public void onOrderChanged(Order order) {
            BaseCreatePresenter.this.onOrderChanged(order);
        }

        @Override
        public void onOrderRemoved(Order order) {
        }
    };

    protected BaseCreatePresenter(PresenterContext<?, ?> context) {
        super(context);
        PassengerState actor = getActor();
        // Built from the actor's app component when the presenter is made and disposed in
        // onUnbind.
        componentHost = new ComponentHost<>(actor.getAppComponent(), actor);
        // Labelled with the localized OK text once, at construction.
        destination = new Destination(actor.getLocalizationManager().getMessages().ok());
    }

    private PassengerState getActor() {
        return (PassengerState) getContext().getContainer().getActor();
    }

    public ComponentHost<OrderRepository, OrderRouter> getComponentHost() {
        return componentHost;
    }

    /**
     * The actor, which keeps the passenger's session.
     */
    public Object getComponent() {
        return getModel();
    }

    public Page<V> getPage() {
        return this;
    }

    /**
     * Opens this presenter's own screen, as the app's main screen.
     *
     * @param show opens the screen bound to the id given
     */
    public void openScreen(Consumer<Integer> show) {
        open(this, show);
    }

    @Override
    protected void onOpened() {
        // Registered before onBind, so orders changing while the screen binds already reach
        // onOrderChanged.
        getActor().addListener(orders);
        onBind();
    }

    @Override
    protected void onClosed() {
        // Removed before onUnbind, so no order callback arrives after the component host is
        // disposed.
        getActor().removeListener(orders);
        onUnbind();
    }

    /**
     * Called when the presenter is opened, before its screen shows.
     */
    protected void onBind() {
        getComponentHost().subscribe(screenChannel.getEvents());
    }

    /**
     * Called when the presenter closes.
     */
    protected void onUnbind() {
        // Children are unbound before the host, so their teardown can still use it.
        for (BaseCreatePresenter<? super V> child : children) {
            child.onUnbind();
        }
        componentHost.dispose();
    }

    /**
     * Lets the child hear the screen and the hooks of this presenter.
     */
    protected void addChild(BaseCreatePresenter<? super V> child) {
        children.add(child);
    }

    @Override
    protected final void onViewAttached(V view) {
        attachView(view);
    }

    @Override
    protected final void onViewDetached(V view) {
        detachView(view);
    }

    protected void attachView(V view) {
        for (BaseCreatePresenter<? super V> child : children) {
            child.attachView(view);
        }
        // Runs after the children have their view, on every attach; locationAsked keeps it from
        // asking twice.
        checkLocationServices();
    }

    protected void detachView(V view) {
        for (BaseCreatePresenter<? super V> child : children) {
            child.detachView(view);
        }
        // Iterates a copy, so the loop holds even if a dismiss leads back to onDialogAnswered and
        // removes entries.
        for (Result dialog : new ArrayList<>(dialogs.values())) {
            dialog.dismiss();
        }
        // Clears any entries left, so the tags are free for the next attached view.
        dialogs.clear();
    }

    public void onGeoFix(GeoFix geoFix) {
        for (BaseCreatePresenter<? super V> child : children) {
            // Subclasses that override this must call super, or the children stop hearing fixes.
            child.onGeoFix(geoFix);
        }
    }

    public void onGeoFixChanged(GeoSource source, GeoFix geoFix) {
    }

    public void onOrderChanged(Order order) {
    }

    public void onPaymentCardAdded(PaymentCard paymentCard) {
    }

    public void onPaymentCardRemoved(PaymentCard paymentCard) {
    }

    public void onCardLocationChanged(EntityId paymentCardId, GeoFix fix) {
    }

    public void onListenerAdded(CoordinatorListener listener) {
    }

    public void onListenerRemoved(CoordinatorListener listener) {
    }

    /**
     * The app went to the background.
     */
    public void onStop() {
    }

    /**
     * A setting of the device changed; turning location services off asks to turn them on again.
     */
    public void onChange(ChangeType changeType) {
        if (changeType == ChangeType.LOCATION_PROVIDERS) {
            // Reset first so the check below may ask again even if the user was already asked.
            locationAsked = false;
            checkLocationServices();
        }
    }

    /**
     * How the screen leaves when the presenter finishes.
     */
    @Override
    public Transition getTransition() {
        return Transition.DEFAULT_SYSTEM;
    }

    /**
     * Closes the presenter and its screen.
     */
    public void finish() {
        close();
    }

    /**
     * Forgets the dialogs shown and the way the screen was to be left.
     */
    public void clearState() {
        // Dialogs still on screen are not dismissed here; only their tags are forgotten, so the
        // same tags can be shown again.
        dialogs.clear();
        exitMode = ExitMode.BACK;
    }

    /**
     * Shows the dialog the factory makes, unless the screen is not shown or a dialog of that tag
     * is already on it.
     *
     * @return whether the dialog was shown
     */
    public boolean showDialog(String tag, DialogFactory factory) {
        // Refuses without a view or for a tag already in use; the factory is then never called.
        if (getView() == null || dialogs.containsKey(tag)) {
            return false;
        }
        Result dialog = factory.create();
        // Registered before show, so an answer arriving while the dialog opens still finds its
        // tag.
        dialogs.put(tag, dialog);
        screenChannel.emit("showDialog " + tag);
        dialog.show();
        return true;
    }

    /**
     * The user pressed the destination's button in the dialog of the tag, or cancelled it (a null
     * destination).
     */
    protected void onDialogResult(String tag, Destination destination, Result result) {
    }

    private void onDialogAnswered(Result dialog, Destination destination) {
        // Iterates a copy because the entry is removed in the loop and onDialogResult may show a
        // new dialog into the same map.
        for (Map.Entry<String, Result> entry : new ArrayList<>(dialogs.entrySet())) {
            if (entry.getValue() == dialog) {
                // Removed before onDialogResult, so that handler may show a new dialog under the
                // same tag.
                dialogs.remove(entry.getKey());
                // A cancel has no destination, so the event reads, for example, "dialogResult exit
                // null".
                screenChannel.emit("dialogResult " + entry.getKey() + " " + (destination != null ? destination.label : null));
                onDialogResult(entry.getKey(), destination, dialog);
            }
        }
    }

    /**
     * The texts of the pickup, in the passenger's language.
     */
    public StringProvider getStrings() {
        // Read once per call; the returned provider keeps those strings even if the language
        // changes later.
        final BookingStrings strings = getBookingStrings();
        return new StringProvider() {
            @Override
            public String getOnlyThirdPartyTitle(String serviceName) {
                return strings.noServiceCoverage(serviceName);
            }

            @Override
            public String getOnlyThirdPartyMessage(String serviceName, String providerName) {
                return strings.noServiceInAreaWithThirdParty(serviceName, providerName);
            }
        };
    }

    /**
     * The booking's texts in the passenger's language.
     */
    protected BookingStrings getBookingStrings() {
        // Passes null to getBookingStrings.
        return getActor().getLocalizationManager().getBookingStrings(null);
    }

    public RegionConfig getRegionConfig(RegionCode code) {
        return new RegionConfig(code);
    }

    public void logEvent(boolean userAction, String name, Object... args) {
        // Only user actions go to the screen channel; every event may go to the debug log.
        if (userAction) {
            screenChannel.emit(name);
        }
        if (logger.isDebugEnabled()) {
            // For example logEvent(true, "tap", 1, "a") logs "user: tap[1, a]" and emits "tap".
            logger.debug((userAction ? "user: " : "") + name + java.util.Arrays.toString(args));
        }
    }

    public void logEvent(String name, Object... args) {
        logEvent(false, name, args);
    }

    /**
     * Logs an event of the booking flow.
     */
    public void trackEvent(String name, Object... args) {
        logEvent(name, args);
    }

    /**
     * With location services off, asks the user once to turn them on.
     */
    private void checkLocationServices() {
        V view = getView();
        // Asks only for a pickup view, only once, and only while the settings report location off.
        if (view instanceof PickupView && !locationAsked
                && !getActor().getAppComponent().getSettings().isLocationEnabled()) {
            LocationServicesView dialog = ((PickupView) view).getLocationServicesView();
            // When the dialog does not require location, locationAsked stays false and a later
            // attach checks again.
            if (dialog.isLocationRequired()) {
                locationAsked = true;
                dialog.showLocationDialog(Collections.singletonList(LocationSetting.LOCATION_SERVICE));
            }
        }
    }

    /**
     * The location dialog closed; its OK asks the system to turn location services on.
     */
    @Override
    public void onDialogHidden(boolean accepted) {
        V view = getView();
        if (accepted && view instanceof PickupView) {
            ((PickupView) view).getLocationServicesView().enableLocation();
        }
    }
}
