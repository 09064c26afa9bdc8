/*
 * Callback applied to each listener in turn.
 */
package unnamed;

/**
 * Something done to each listener of a session in turn.
 */
public interface ListenerAction {

    /**
     * The listener comes untyped, so the action casts it to what it expects.
     */
    void accept(Object listener);
}
