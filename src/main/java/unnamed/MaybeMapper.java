/*
 * Continuation step for Maybe.chain that builds the next call from the previous outcome.
 */
package unnamed;

/**
 * Makes the next step of a chain from a Maybe that has ended.
 */
public interface MaybeMapper<T, R> {

    /**
     * Gets the ended Maybe whatever its outcome, so it must handle failure and cancellation
     * itself.
     */
    Maybe<R> apply(Maybe<T> maybe);
}
