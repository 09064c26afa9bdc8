/*
 * Base of the sign-in screen processors. open registers the processor with the flow's container
 * and has the subclass show its screen under the returned id. attachView stores the view and calls
 * onAttached to redraw the kept state, and detachView drops it. finish marks the processor done,
 * unregisters it and closes its page, once. The view is held only while attached, so subclass code
 * outside onAttached must check it for null.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

/**
 * A processor of one screen of the sign-in: it keeps the screen's state while the screen is away
 * and shows it again when the screen attaches. A finished processor closes its screen; one still
 * to come closes as soon as it attaches.
 *
 * @param <V> the screen's view interface
 */
public abstract class ScreenProcessor<V> implements ProcessorCallback {

    protected final SignInFlow flow;
    protected V view;
    /**
     * Holds ActorContainer.NO_ID until open registers this processor.
     */
    private int id = ActorContainer.NO_ID;
    /**
     * Once set it stays set, so any later attach closes the screen instead of binding it.
     */
    private boolean finished;

    protected ScreenProcessor(SignInFlow flow) {
        this.flow = flow;
    }

    /**
     * Registers this processor and opens its screen through the navigator.
     */
    public void open(Transition transition) {
        id = flow.getContainer().register(this);
        show(flow.getNavigator(), id, transition);
    }

    protected abstract void show(ScreenNavigator navigator, int id, Transition transition);

    @Override
    @SuppressWarnings("unchecked")
    public void attachView(Object view) {
        // A screen that attaches after finish is closed at once; the view it passes must be an
        // Activity, or the cast fails.
        if (finished) {
            ((Activity) view).finish();
            return;
        }
        this.view = (V) view;
        onAttached();
    }

    @Override
    public void detachView(Object view) {
        // Only the attached view is dropped, so a late detach from an older screen does not clear
        // a newer one.
        if (this.view == view) {
            this.view = null;
        }
    }

    /**
     * Shows the state on the screen that has just attached.
     */
    protected abstract void onAttached();

    /**
     * Closes the screen and forgets this processor.
     */
    public void finish() {
        // The flag makes finish run once: repeated calls do not unregister or close again.
        if (!finished) {
            finished = true;
            flow.getContainer().unregister(id);
            flow.getNavigator().closePage(id, Transition.DEFAULT_SYSTEM);
            view = null;
        }
    }

    protected AppMessages messages() {
        return flow.getMessages();
    }

    /**
     * Shows a short message over the screen, when it is on screen.
     */
    protected void toast(String message) {
        if (view != null) {
            // The view is used as a Context here, so the attached view must be one.
            ActivityHelper.showMessage((Context) view, message);
        }
    }
}
