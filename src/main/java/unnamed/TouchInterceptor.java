package unnamed;

import android.view.MotionEvent;

/**
 * Sees the touches of a view before its children do: it may swap an event for another, or
 * swallow it.
 */
public interface TouchInterceptor {

    /**
     * @return the event to hand on, or null to hand on the one given
     */
    MotionEvent transformEvent(MotionEvent event);

    /**
     * @return whether the event stops here
     */
    boolean consumeEvent(MotionEvent event);
}
