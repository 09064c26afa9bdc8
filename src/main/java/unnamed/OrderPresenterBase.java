/*
 * Holds what every order page's presenter shares between its screen and the passenger model: the
 * dialogs it has shown, whether it listens to the model, and whether its booking was submitted.
 * Opening the page runs onStart. Closing it stops listening and drops the dialogs. listen
 * registers one listener with the actor, then replays the wallet's current cards and coupons
 * through the same callbacks that live changes use, which subclasses override. Dialogs are kept by
 * tag until onDialogButton reports a button or they are dismissed, and every screen that attaches
 * is shown all of them again.
 */
package unnamed;

import java.text.DateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Base of the presenter of the confirm-booking page, a step of the booking flow. It gives the
 * page's texts and formatters, hears the passenger's cards, coupons and orders while the page
 * listens (listen / stopListening), keeps the page's dialogs (shown again on a screen that comes
 * back) and hears the button picked in them, and leaves the page toward navigationTarget: back to
 * the step before, or back to the pickup.
 *
 * @param <V> the view interface its screen implements
 */
public abstract class OrderPresenterBase<V> extends StepPresenter<V> implements BookingEvents.Target {

    /**
     * Where the page leaves to when it finishes; null until the user chose.
     */
    protected NavigationTarget navigationTarget;
    /**
     * Built once in the constructor from the texts of that moment. A subclass can pass these same
     * instances to showDialog and recognise them in onDialogButtonClick.
     */
    protected final DialogButton yesButton;
    protected final DialogButton noButton;
    protected final DialogButton cancelButton;
    protected final DialogButton okButton;

    /**
     * Dialogs still open, by tag. Insertion order is kept, so a returning screen shows them in the
     * order they were first shown. Showing an existing tag again replaces its model without moving
     * it.
     */
    private final Map<String, DialogModel> dialogs = new LinkedHashMap<>();
    /**
     * The only listener registered with the actor. It is built around this presenter, so the same
     * instance can be removed later.
     */
    private final BookingEvents events = new BookingEvents(this);
    /**
     * Set while events is registered, so repeated listen or stopListening calls act only once.
     */
    private boolean listening;
    /**
     * Set for good by the first notifySubmitted; nothing resets it.
     */
    private boolean submitted;

    protected OrderPresenterBase(PresenterContext<?, ?> context) {
        super(context);
        AppMessages strings = getStrings();
        yesButton = new DialogButton(strings.yes(), ButtonStyle.PRIMARY);
        noButton = new DialogButton(strings.no(), ButtonStyle.SECONDARY);
        cancelButton = new DialogButton(strings.cancel(), ButtonStyle.SECONDARY);
        okButton = new DialogButton(strings.ok(), ButtonStyle.PRIMARY);
    }

    /**
     * The app's texts in the passenger's language.
     */
    public AppMessages getStrings() {
        return getActor().getLocalizationManager().getMessages();
    }

    /**
     * The booking's texts for the chosen kind of service.
     */
    public BookingStrings getBookingStrings() {
        // Passes getServiceKind, which stays null here unless a subclass overrides it.
        return getActor().getLocalizationManager().getBookingStrings(getServiceKind());
    }

    /**
     * The kind of service the texts are for; null for the general ones.
     */
    protected VehicleType getServiceKind() {
        return null;
    }

    public PriceFormatter getPriceFormatter() {
        return new PriceFormatter();
    }

    /**
     * The time of day of an instant, such as "14:30".
     */
    public String formatTime(Long time) {
        // Null gives null. A new formatter in the default locale is built for each call, so no
        // instance is shared between calls.
        return time == null ? null : DateFormat.getTimeInstance(DateFormat.SHORT).format(new Date(time));
    }

    /**
     * The date and time of an instant.
     */
    public String formatDateTime(Long time) {
        return time == null ? null : DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT).format(new Date(time));
    }

    /**
     * The main thread's queue, for refreshes later.
     */
    public MessageScheduler getHandler() {
        return getActor().getHandler();
    }

    /**
     * The actor as the page's model: its orders, cards and settings.
     */
    protected PassengerState getActor() {
        // The container's actor must be a PassengerState, or the cast throws ClassCastException.
        return (PassengerState) getContext().getContainer().getActor();
    }

    public boolean isAttached() {
        return getView() != null;
    }

    /**
     * Starts hearing the passenger's cards, coupons and orders until the page closes, covered by
     * other pages or not; the cards and coupons held now come first.
     */
    protected void listen() {
        // Without this guard, a second call would register events again and replay the wallet
        // twice.
        if (listening) {
            return;
        }
        listening = true;
        PassengerState actor = getActor();
        // Registered before the replay. The replay goes through the same handlers as live events,
        // so a subclass treats the cards and coupons held now the same as new ones.
        actor.addListener(events);
        for (Object card : actor.getWallet().getCards()) {
            // Cards come back as Object and are cast one by one, so every card in the wallet must
            // be a PaymentCard.
            onPaymentCardAdded((PaymentCard) card);
        }
        for (CouponItem coupon : actor.getWallet().getCoupons()) {
            onCouponAdded(coupon);
        }
    }

    protected void stopListening() {
        if (listening) {
            listening = false;
            getActor().removeListener(events);
        }
    }

    @Override
    public void onPaymentCardAdded(PaymentCard card) {
    }

    @Override
    public void onPaymentCardRemoved(PaymentCard card) {
    }

    @Override
    public void onCouponAdded(CouponItem coupon) {
    }

    @Override
    public void onCouponRemoved(CouponItem coupon) {
    }

    @Override
    public void onOrderChanged(Order order) {
    }

    @Override
    protected void onOpened() {
        onStart();
    }

    /**
     * The page opened: from now on it acts on what it hears.
     */
    protected void onStart() {
    }

    @Override
    protected void onClosed() {
        stopListening();
        // The screen is not told to dismiss them; they are only forgotten, so a later attach shows
        // none.
        dialogs.clear();
    }

    /**
     * The booking was made (the order is created); called once.
     */
    protected void onSubmitted() {
    }

    /**
     * Tells the page, once, that its booking was made.
     */
    protected final void notifySubmitted() {
        // Later calls do nothing, so onSubmitted runs at most once per presenter.
        if (!submitted) {
            submitted = true;
            onSubmitted();
        }
    }

    /**
     * The field of the booking the user must change before it can be made; NONE when there is
     * none.
     */
    public BookingField getInvalidField() {
        return BookingField.NONE;
    }

    /**
     * Leaves the page toward navigationTarget.
     */
    protected void finish() {
        // No choice yet means going back.
        leave(navigationTarget == null ? NavigationTarget.BACK : navigationTarget);
    }

    /**
     * Leaves the page: back to the step before (the page finishes, not completed), or back to the
     * pickup, which subclasses in a flow do by ending the flow's pages.
     */
    protected void leave(NavigationTarget target) {
        onFinished(false);
    }

    /**
     * Shows a dialog on the screen under its tag; it stays until a button is picked or it is
     * dismissed, and shows again on a screen that comes back.
     */
    protected void showDialog(String tag, DialogType type, String title, String message, List<DialogButton> buttons,
                              DialogButton defaultButton) {
        DialogModel dialog = new AlertDialogModel(type, title, message, buttons, defaultButton);
        logViewCall("showDialog", tag, title, message);
        // Stored before the screen is told, so a screen that is not attached now still gets the
        // dialog from onViewAttached.
        dialogs.put(tag, dialog);
        // A view that is not a DialogHost never sees dialogs, yet they are still kept and still
        // accept button reports.
        if (getView() instanceof DialogHost) {
            ((DialogHost) getView()).showDialog(tag, dialog);
        }
    }

    /**
     * Shows a message with an OK button.
     */
    protected void showMessageDialog(String tag, String title, String message) {
        showDialog(tag, DialogType.ALERT, title, message, Arrays.asList(okButton), okButton);
    }

    protected void dismissDialog(String tag) {
        // The screen is told only about tags still held, so dismissing an unknown or already
        // answered tag does nothing.
        if (dialogs.remove(tag) != null && getView() instanceof DialogHost) {
            ((DialogHost) getView()).dismissDialog(tag);
        }
    }

    /**
     * The screen reports the button picked in the dialog with the tag.
     */
    public void onDialogButton(String tag, DialogButton button) {
        // Removed before the handler runs, so a second report for the same tag is ignored, and the
        // handler may show a new dialog under that tag.
        DialogModel dialog = dialogs.remove(tag);
        if (dialog != null) {
            onDialogButtonClick(tag, button, dialog);
        }
    }

    /**
     * The user picked a button of one of the page's dialogs.
     */
    protected void onDialogButtonClick(String tag, DialogButton button, DialogModel dialog) {
    }

    @Override
    protected void onViewAttached(V view) {
        if (view instanceof DialogHost) {
            // Every held dialog is shown again on each attach. This is how dialogs outlast a
            // screen that is rebuilt.
            for (Map.Entry<String, DialogModel> dialog : dialogs.entrySet()) {
                ((DialogHost) view).showDialog(dialog.getKey(), dialog.getValue());
            }
        }
    }

    /**
     * Opens a page over this one.
     *
     * @return the page, once it has closed
     */
    @SuppressWarnings("rawtypes")
    public <T extends Page> Maybe<T> openPage(final PageFactory<T> factory) {
        return open(factory.create(), factory::show);
    }

    /**
     * Logs an event, marked as the user's when userAction is set.
     */
    public void logEvent(boolean userAction, String name, Object... args) {
        // The message is built only when debug is on. Example: logEvent(true, "tap", "ok") logs
        // "user: tap[ok]".
        if (logger.isDebugEnabled()) {
            logger.debug((userAction ? "user: " : "") + name + Arrays.toString(args));
        }
    }

    /**
     * Logs a call made on the view.
     */
    public void logViewCall(String method, Object... args) {
        if (logger.isDebugEnabled()) {
            // Example: logViewCall("showDialog", "t") logs "view.showDialog[t]".
            logger.debug("view." + method + Arrays.toString(args));
        }
    }
}
