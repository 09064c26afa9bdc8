/*
 * Gives every page presenter shared plumbing on top of Page: texts and formatters fetched through
 * the context's container actor, debug-only logging helpers, child pages opened from factories,
 * and empty hooks for subclasses to override. Page's lifecycle callbacks are forwarded to those
 * hooks. Opening registers a single order listener with the actor and then calls onStart, and
 * closing unregisters it. Attaching or detaching a view calls onBind or onUnbind. Order events
 * from the actor reach the onOrder hooks through that one listener.
 */
package unnamed;

import java.text.DateFormat;
import java.util.Arrays;

/**
 * Base of the presenters of the app's pages: a page with the app's texts, its own child pages,
 * and a log of what the user and the presenter do.
 *
 * @param <V> the view interface its screen implements
 */
public abstract class BasePresenter<V> extends Page<V> {

    protected BasePresenter(PresenterContext<?, ?> context) {
        super(context);
    }

    /**
     * The app's texts in the passenger's language.
     */
    public AppMessages getStrings() {
        // Reaches the actor through the context's container on every call rather than caching it;
        // the raw Actor cast differs from getActor's typed cast only in its generics.
        return ((Actor<?, ?>) getContext().getContainer().getActor()).getLocalizationManager().getMessages();
    }

    public boolean isAttached() {
        // Attachment is judged only by whether Page currently returns a view, so asynchronous
        // results can check this before calling the view.
        return getView() != null;
    }

    /**
     * Opens a child page over this one.
     *
     * @return the child, once it has closed
     */
    @SuppressWarnings("rawtypes")
    public <T extends Page> Maybe<T> openPage(final PageFactory<T> factory) {
        // The factory builds the child first; Page.open then gets the child and the factory's show
        // method as a reference, so showing is left to Page.
        return open(factory.create(), factory::show);
    }

    /**
     * Logs an event, marked as the user's when userAction is set.
     */
    public void logEvent(boolean userAction, String name, Object... args) {
        // The guard keeps the message string and the argument array's text from being built when
        // debug logging is off. Example: logEvent(true, "tap", 1, "a") writes "user: tap[1, a]";
        // with no args the suffix is "[]".
        if (logger.isDebugEnabled()) {
            logger.debug((userAction ? "user: " : "") + name + Arrays.toString(args));
        }
    }

    public void logEvent(String name, Object... args) {
        // Shorthand for events the presenter raises itself, so the "user: " prefix is never added.
        logEvent(false, name, args);
    }

    /**
     * Logs a call made on the view.
     */
    public void logViewCall(String method, Object... args) {
        if (logger.isDebugEnabled()) {
            // Example: logViewCall("setTitle", "Hi") writes "view.setTitle[Hi]".
            logger.debug("view." + method + Arrays.toString(args));
        }
    }

    /**
     * Logs the opening of a page's screen.
     */
    public void logNavigation(String name, int pageId, Transition transition) {
        if (logger.isDebugEnabled()) {
            // Example: name "Home" and pageId 3 write "Home(3, " followed by the transition's
            // toString and ")".
            logger.debug(name + "(" + pageId + ", " + transition + ")");
        }
    }

    // The page's life as its presenter hears it, and the passenger's orders.

    private final OrderListener orderEvents = new OrderListener() {
        // Kept in one field so that onClosed removes the very object onOpened added; each callback
        // forwards to the overridable hook of the same name.
        @Override
        public void onOrderAdded(Order order) {
            BasePresenter.this.onOrderAdded(order);
        }

        @Override
        public void onOrderChanged(Order order) {
            BasePresenter.this.onOrderChanged(order);
        }

        @Override
        public void onOrderRemoved(Order order) {
            BasePresenter.this.onOrderRemoved(order);
        }
    };

    /**
     * Once open, the presenter hears the passenger's orders, starting with those known, then
     * starts.
     */
    @Override
    protected void onOpened() {
        // The listener is added before onStart, so an order event fired while a subclass starts
        // already reaches its onOrder hooks.
        getActor().addListener(orderEvents);
        onStart();
    }

    @Override
    protected void onClosed() {
        // Removes the same orderEvents instance, so the closed presenter's hooks stop being called
        // through it.
        getActor().removeListener(orderEvents);
    }

    @Override
    protected void onViewAttached(V view) {
        onBind();
    }

    @Override
    protected void onViewDetached(V view) {
        onUnbind();
    }

    /**
     * Called once the page is open.
     */
    public void onStart() {
    }

    /**
     * Called when the screen starts.
     */
    protected void onBind() {
    }

    /**
     * Called when the screen stops.
     */
    public void onUnbind() {
    }

    public void onOrderAdded(Order order) {
    }

    public void onOrderChanged(Order order) {
    }

    public void onOrderRemoved(Order order) {
    }

    /**
     * Closes the page.
     */
    public void finish() {
        // Only asks Page to close; the order listener is dropped later, in onClosed.
        close();
    }

    /**
     * The passenger's session, which the pages' requests go through.
     */
    public Object getComponent() {
        return getActor();
    }

    /**
     * The navigator, which opens the pages' screens.
     */
    public Object getRouter() {
        return getNavigator();
    }

    /**
     * The ride texts in the passenger's language.
     */
    public BookingStrings getBookingStrings() {
        // Passes null to getBookingStrings, the same call the InfoHost from BookingClient makes.
        return getActor().getLocalizationManager().getBookingStrings(null);
    }

    /**
     * Writes a time in milliseconds as the passenger's date and time, short.
     */
    public DateFormat getTimeFormatter() {
        // Builds a new formatter on every call, in the default locale with short date and time
        // styles, so callers never share one DateFormat instance.
        return DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT);
    }

    /**
     * Logs a call the screen made.
     */
    public void logCall(String method) {
        if (logger.isDebugEnabled()) {
            logger.debug("call: " + method);
        }
    }

    /**
     * Logs the opening of a page's screen.
     */
    public void logTransition(String name, int pageId, Transition transition) {
        // Gives the same output as logNavigation, because both names route to the one method.
        logNavigation(name, pageId, transition);
    }

    @SuppressWarnings("unchecked")
    private Actor<ActorListener, LocalizationManager> getActor() {
        // Unchecked cast of the container's actor to the types this class needs for addListener,
        // removeListener and getLocalizationManager; because of erasure, a mismatch shows only
        // where a member is used.
        return (Actor<ActorListener, LocalizationManager>) getContext().getContainer().getActor();
    }

    /**
     * Hears a coupon of the wallet; pages that show coupons override it.
     */
    public void onCouponLoaded(CouponItem coupon) {
    }

    /**
     * Hears a referral programme of the wallet; pages that show programmes override it.
     */
    public void onReferralLoaded(ReferralItem referral) {
    }
}
