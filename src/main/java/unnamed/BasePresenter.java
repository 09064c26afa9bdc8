package unnamed;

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
        return ((LocationTracker<?, ?>) getContext().getContainer().getActor()).getLocalizationManager().getMessages();
    }

    public boolean isAttached() {
        return getView() != null;
    }

    /**
     * Opens a child page over this one.
     *
     * @return the child, once it has closed
     */
    @SuppressWarnings("rawtypes")
    public <T extends Page> Maybe<T> openPage(final PageFactory<T> factory) {
        return open(factory.create(), factory::show);
    }

    /**
     * Logs an event, marked as the user's when userAction is set.
     */
    public void logEvent(boolean userAction, String name, Object... args) {
        if (logger.isDebugEnabled()) {
            logger.debug((userAction ? "user: " : "") + name + Arrays.toString(args));
        }
    }

    public void logEvent(String name, Object... args) {
        logEvent(false, name, args);
    }

    /**
     * Logs a call made on the view.
     */
    public void logViewCall(String method, Object... args) {
        if (logger.isDebugEnabled()) {
            logger.debug("view." + method + Arrays.toString(args));
        }
    }

    /**
     * Logs the opening of a page's screen.
     */
    public void logNavigation(String name, int pageId, Transition transition) {
        if (logger.isDebugEnabled()) {
            logger.debug(name + "(" + pageId + ", " + transition + ")");
        }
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
