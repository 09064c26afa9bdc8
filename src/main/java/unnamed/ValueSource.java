/*
 * Lets the producer settle a Maybe and check whether it was cancelled.
 */
package unnamed;

/**
 * The producer's side of a Maybe. Only the first complete or fail counts.
 */
public interface ValueSource<T> {

    /**
     * Has no effect once the Maybe has already completed or failed.
     */
    void complete(T value);

    void fail(Throwable error);

    /**
     * Marks the work as started, so it may be cancelled from now on only if cancellable is true.
     *
     * @return false if this has already ended (for example cancelled), so the work should not start
     */
    boolean tryStart(boolean cancellable);

    boolean isCancelled();
}
