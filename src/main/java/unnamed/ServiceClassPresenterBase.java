/*
 * While the page is open, it listens to the passenger state's events and routes only coupon
 * additions and removals to addTariff and onTariffRemoved. onOpened registers the listener and
 * then replays every coupon already in the wallet through addTariff; onClosed unregisters it.
 * Subclasses override the tariff hooks and onAttach, and call refresh to finish the page, counted
 * as completed only when the transition is Transitions.SHOW. It also supplies strings, price
 * formatting, filter settings built from the passenger configuration, and debug logging helpers.
 */
package unnamed;

import java.util.Arrays;

/**
 * Base of the presenter of the service-class page. It hears the card tariffs (the coupons the
 * wallet holds) while the page is open, and gives the page's texts, formatters and settings. Its
 * subclass refreshes it when the user selected a class (the page then leaves with Transitions.SHOW)
 * or went back (Transitions.HIDE): the page finishes, completed or not.
 *
 * @param <V> the view interface its screen implements
 */
public abstract class ServiceClassPresenterBase<V> extends StepPresenter<V> {

    /**
     * Card and order events are ignored; only coupon events reach the tariff hooks.
     */
    private final BookingEvents tariffs = new BookingEvents(new BookingEvents.Target() {
        @Override
        public void onPaymentCardAdded(PaymentCard card) {
        }

        @Override
        public void onPaymentCardRemoved(PaymentCard card) {
        }

        @Override
        public void onCouponAdded(CouponItem coupon) {
            addTariff(coupon);
        }

        @Override
        public void onCouponRemoved(CouponItem coupon) {
            onTariffRemoved(coupon);
        }

        @Override
        public void onOrderChanged(Order order) {
        }
    });

    protected ServiceClassPresenterBase(PresenterContext<?, ?> context) {
        super(context);
    }

    /**
     * A card tariff comes, or changed.
     */
    public void addTariff(CouponItem tariff) {
    }

    public void onTariffRemoved(CouponItem tariff) {
    }

    @Override
    protected void onOpened() {
        // The listener is added before the wallet's current coupons are replayed. addTariff also
        // serves for a coupon that changed, so overrides must accept a coupon they have already
        // seen.
        getActor().addListener(tariffs);
        for (Object coupon : getActor().getWallet().getCoupons()) {
            // Each wallet coupon is cast to CouponItem; any other element type throws
            // ClassCastException.
            addTariff((CouponItem) coupon);
        }
    }

    @Override
    protected void onClosed() {
        getActor().removeListener(tariffs);
    }

    @Override
    protected final void onViewAttached(V view) {
        // Final, so subclasses hook in through onAttach, which takes no view argument.
        onAttach();
    }

    /**
     * Called when the page's screen starts.
     */
    protected void onAttach() {
    }

    /**
     * The booking's texts in the passenger's language.
     */
    public BookingStrings getStrings() {
        return getActor().getLocalizationManager().getBookingStrings(null);
    }

    public PriceFormatter getPriceFormatter() {
        // Returns a new PriceFormatter on every call.
        return new PriceFormatter();
    }

    /**
     * The currency of the bonuses the rates convert to.
     */
    public Currency getCurrencyInfo(ExchangeInfo rates) {
        return rates.currency;
    }

    public FilterSettings getFilterSettings() {
        // Builds the settings from the configuration's showPrices flag and a new formatter; the
        // cast requires the model to be a PassengerConfiguration.
        return new FilterSettings(((PassengerConfiguration) getModel()).getConfig().showPrices, getPriceFormatter());
    }

    /**
     * Opens a page over this one.
     */
    @SuppressWarnings("rawtypes")
    protected <T extends Page> Maybe<T> pushScreen(final PageSource<T> source) {
        // Creates the page from the source and opens it through open, with source.openPage doing
        // the opening.
        return open(source.createPage(), source::openPage);
    }

    /**
     * The user selected a class or went back: the page finishes.
     */
    protected void refresh() {
        // Completed is true only for Transitions.SHOW; HIDE, or any other transition, finishes the
        // page as not completed.
        onFinished(getTransition() == Transitions.SHOW);
    }

    public void logCall(String method, Object... args) {
        // Logs "call " followed by the method and the arguments; for example, logCall("load", 1)
        // logs call load[1].
        log("call " + method, args);
    }

    public void logAction(boolean userAction, String name, Object... args) {
        // User actions get a "user: " prefix; for example, logAction(true, "tap") logs user:
        // tap[].
        log((userAction ? "user: " : "") + name, args);
    }

    public void logEvent(String name, Object... args) {
        log(name, args);
    }

    /**
     * Logs the opening of a page from this one.
     */
    public void trackEvent(String name, Object... args) {
        // Logs "open " followed by the page name and the arguments.
        log("open " + name, args);
    }

    private void log(String name, Object... args) {
        // The message string is built only when debug logging is enabled.
        if (logger.isDebugEnabled()) {
            logger.debug(name + Arrays.toString(args));
        }
    }

    private PassengerState getActor() {
        // The container's actor is cast to PassengerState, so this presenter works only where that
        // actor is a PassengerState.
        return (PassengerState) getContext().getContainer().getActor();
    }
}
