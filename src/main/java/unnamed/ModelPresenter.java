/*
 * Connects the PassengerState actor to a RouteState screen. On open it replays the wallet's cards
 * into onCardAdded and registers two listeners that pass card and order events to overridable
 * hooks; on close it removes them. Order events go through onOrderHeard, which keeps statuses to
 * tell when a payment status moved. A dialog stays in the dialogs map from showDialog until
 * onDialogEvent or dismissDialogs removes it, and onViewAttached shows every pending dialog again
 * on each new screen. Subclasses fill in the empty hooks and selectDefaultCard.
 */
package unnamed;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Base of the presenters of a page about a ride that a RouteController serves, such as the trip
 * summary with its payment. Once open it hears the passenger's orders (each order known, then
 * each change, with onStatusChanged first when the order's payment status moved) and the stored
 * cards (each card known, then each one added or removed), and then selects a default card. Its
 * screen is a RouteState: the page's dialogs are shown there, again when the screen comes back,
 * and the screen reports the answer to onDialogEvent.
 *
 * @param <M> the model the page's properties are read from
 */
public abstract class ModelPresenter<M> extends Page<Object> implements ModelProvider<M> {

    /**
     * Where the app turns when the page has done its work: to the pickup on the map.
     */
    FocusTarget focus;
    /**
     * Built once per presenter, in the constructor, from the actor; getController always returns
     * this same instance.
     */
    private final RouteController controller;
    /**
     * Pending dialogs by tag. Insertion order is kept, so a returning screen shows them in the
     * order they were first shown. Putting a tag again replaces its supplier but keeps its place.
     */
    private final Map<String, ItemSupplier> dialogs = new LinkedHashMap<>();
    /**
     * The last payment status heard per order.
     */
    private final Map<EntityId, PaymentStatus> statuses = new HashMap<>();
    /**
     * Added and changed orders both go through onOrderHeard. Removals are ignored, so a removed
     * order's last status stays in statuses.
     */
    private final OrderListener orderEvents = new OrderListener() {
        @Override
        public void onOrderAdded(Order order) {
            onOrderHeard(order);
        }

        @Override
        public void onOrderChanged(Order order) {
            onOrderHeard(order);
        }

        @Override
        public void onOrderRemoved(Order order) {
        }
    };
    /**
     * Passes wallet card additions and removals on to the overridable card hooks.
     */
    private final PlacesListenerAdapter cardEvents = new PlacesListenerAdapter() {
        @Override
        public void addCard(PaymentCard card) {
            onCardAdded(card);
        }

        @Override
        public void removeCard(PaymentCard card) {
            onCardRemoved(card);
        }
    };

    protected ModelPresenter(ControllerHost<RouteController, RouteState> host) {
        super(host);
        // Runs after super(host) and reaches the actor through getContext().
        controller = new RouteController(getActor());
    }

    /**
     * The page's properties read no model of their own: the screen shows the page's fields.
     */
    @Override
    public M getModel() {
        // Always null. A property whose holder reads its model from this presenter therefore hands
        // null to its getter.
        return null;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Navigator<RouteController, RouteState> getNavigator() {
        // The cast is unchecked: it assumes the navigator that Page holds is the one for
        // RouteController and RouteState.
        return (Navigator<RouteController, RouteState>) super.getNavigator();
    }

    /**
     * The navigator, which opens the screens of the pages this one opens.
     */
    public Navigator<RouteController, RouteState> getPageNavigator() {
        return getNavigator();
    }

    public RouteController getController() {
        return controller;
    }

    /**
     * The context the pages this one opens are created with.
     */
    public PresenterContext<?, ?> getScreenContext() {
        return getContext();
    }

    /**
     * The screen attached, a RouteState, or null while none is.
     */
    public Object getAttached() {
        // Callers cast the result to RouteState, as this class does before it shows dialogs.
        return getView();
    }

    /**
     * The ride texts for getVehicleType(), in the passenger's language.
     */
    public BookingStrings getStrings() {
        // With the default null vehicle type, the default booking texts are requested.
        return getActor().getLocalizationManager().getBookingStrings(getVehicleType());
    }

    /**
     * The app's texts, payment outcomes among them.
     */
    public AppMessages getLabels() {
        return getActor().getLocalizationManager().getMessages();
    }

    public PriceFormatter getFormatter() {
        // A new formatter on each call, so callers never share one.
        return new PriceFormatter();
    }

    /**
     * Writes a time in milliseconds as the passenger's time of day.
     */
    public DateFormat getTimeFormatter() {
        // A fresh SHORT-style instance for the default locale on each call. DateFormat is not
        // thread-safe, so no two callers share one.
        return DateFormat.getTimeInstance(DateFormat.SHORT);
    }

    /**
     * The service kind whose texts the page shows; null for the default texts.
     */
    protected VehicleType getVehicleType() {
        return null;
    }

    /**
     * Logs the opening of a page's screen.
     */
    public void trackEvent(String name, int pageId, Transition transition) {
        logger.debug(name + "(" + pageId + ", " + transition + ")");
    }

    /**
     * Opens the page the source makes over this one.
     *
     * @return the page, once it has closed
     */
    @SuppressWarnings("rawtypes")
    public <T extends Page> Maybe<T> openPage(PageSource<T> source) {
        // The page is created first. It is then passed to open, together with the source's
        // openPage as the step that shows it.
        return open(source.createPage(), source::openPage);
    }

    /**
     * Shows the dialog the supplier builds under tag, now if the screen is there and each time the
     * screen comes back, until the passenger answers it.
     */
    protected void showDialog(String tag, ItemSupplier supplier) {
        // Stored before it is shown, so a screen that attaches later still gets it. Reusing a tag
        // replaces the earlier supplier.
        dialogs.put(tag, supplier);
        // With no screen attached the dialog is only stored; onViewAttached shows it later.
        if (getView() != null) {
            ((RouteState) getView()).showDialog(tag, supplier.get());
        }
    }

    /**
     * Called by the screen when the passenger answers the dialog shown under tag: source is the
     * field or button used (null when the dialog was dismissed), dialog its content.
     */
    public void onDialogEvent(String tag, Component source, Item dialog) {
        // Only an answer to a dialog that is still pending reaches handleEvent. A second answer
        // for the same tag, or one that comes after dismissDialogs, is dropped.
        if (dialogs.remove(tag) != null) {
            handleEvent(tag, source, dialog);
        }
    }

    /**
     * The passenger answered the dialog shown under tag.
     */
    protected void handleEvent(String tag, Component source, Item info) {
        // By default it only logs the tag and the title of the source, or null when the dialog was
        // dismissed.
        logger.debug("user: dialogEvent(" + tag + ", " + (source != null ? source.getTitle() : null) + ")");
    }

    /**
     * Drops the dialogs still waiting for an answer, as when a pick made elsewhere answers them.
     */
    public void dismissDialogs() {
        // Loops over a copy of the keys, because removing from the map while looping over its own
        // keySet would throw ConcurrentModificationException.
        for (String tag : new ArrayList<>(dialogs.keySet())) {
            dialogs.remove(tag);
            // With no screen attached there is nothing on screen to take down; the entry is still
            // removed.
            if (getView() != null) {
                ((RouteState) getView()).dismissDialog(tag);
            }
        }
    }

    /**
     * Goes where focus says: to the pickup on the map, by closing the page.
     */
    void applyLayout() {
        // Any other focus value, null included, leaves the page open.
        if (focus == FocusTarget.PICKUP_LOCATION) {
            close();
        }
    }

    /**
     * Selects the card to pay with; called once the page is open and knows the stored cards.
     */
    public void selectDefaultCard() {
    }

    public void onCardAdded(PaymentCard card) {
    }

    public void onCardRemoved(PaymentCard card) {
    }

    /**
     * The payment status of the order moved; info is its payment info.
     */
    public void onStatusChanged(Order order, PaymentInfo info) {
    }

    public void onOrderChanged(Order order) {
    }

    @Override
    protected void onOpened() {
        PassengerState actor = getActor();
        // Replays the cards already stored before listening, so a subclass sees every current card
        // through onCardAdded and later additions through the listener. Each element is cast to
        // PaymentCard.
        for (Object card : actor.getWallet().getCards()) {
            onCardAdded((PaymentCard) card);
        }
        actor.addListener(cardEvents);
        actor.addListener(orderEvents);
        // Runs after the replay, so the choice can see every stored card.
        selectDefaultCard();
    }

    @Override
    protected void onClosed() {
        // Removes the listeners in the reverse of the order onOpened added them.
        getActor().removeListener(orderEvents);
        getActor().removeListener(cardEvents);
    }

    @Override
    protected void onViewAttached(Object view) {
        // Shows every pending dialog again, in stored order, with content newly built by its
        // supplier.
        for (Map.Entry<String, ItemSupplier> dialog : dialogs.entrySet()) {
            ((RouteState) view).showDialog(dialog.getKey(), dialog.getValue().get());
        }
    }

    /**
     * Records each order's status and reports a move. The first time an order is heard with status
     * A, only onOrderChanged runs. If it comes again with B, onStatusChanged runs and then
     * onOrderChanged. If B comes again, only onOrderChanged runs. Statuses are compared by
     * reference. An order without payment info stores null and never triggers onStatusChanged, but
     * if info later appears, that counts as a move from null.
     */
    private void onOrderHeard(Order order) {
        PaymentInfo info = order.getPaymentInfo();
        PaymentStatus status = info != null ? info.status : null;
        boolean known = statuses.containsKey(order.getOrderId());
        PaymentStatus before = statuses.put(order.getOrderId(), status);
        if (info != null && known && before != status) {
            onStatusChanged(order, info);
        }
        onOrderChanged(order);
    }

    private PassengerState getActor() {
        // The container's actor is cast to PassengerState; every actor lookup in this class goes
        // through here.
        return (PassengerState) getContext().getContainer().getActor();
    }
}
