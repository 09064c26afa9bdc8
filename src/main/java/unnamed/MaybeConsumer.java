package unnamed;

/**
 * Called once a Maybe has ended.
 */
public interface MaybeConsumer<T> {

    /**
     * Receives the ended Maybe itself, so the listener checks success, error or cancellation on
     * it.
     */
    void onResult(Maybe<T> maybe);
}
