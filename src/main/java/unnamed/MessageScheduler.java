package unnamed;

/**
 * Message scheduler interface
 * 
 */
public interface MessageScheduler {
    /**
     * Post an action to the queue for later execution
     * @param runnable an action to post
     * @return true if action was successfully posted to queue
     */
    boolean post(Runnable runnable);

    /**
     * Post an action to the queue for delayed execution
     * @param runnable an action to post
     * @param delay delay before execution
     * @return true if action was successfully posted to queue
     */
    boolean postDelayed(Runnable runnable, long delay);

    /**
     * Cancels a queued action by its value
     * @param runnable an action to cancel
     */
    void removeCallbacks(Runnable runnable);

    /**
     * Takes no argument and returns nothing, so callers cannot learn from it whether any queued
     * action ran.
     */
    void flush();
}
