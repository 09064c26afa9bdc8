/*
 * Single-shot result of an asynchronous call. Callers either poll the state methods or register a
 * listener that fires once on completion. map and chain build later steps, and cancelling any
 * derived Maybe reaches back to this one.
 */
package unnamed;

import io.reactivex.functions.Function;

/**
 * The result of an asynchronous call: it ends once, with a value (which may be null), an error,
 * or a cancellation.
 */
public interface Maybe<T> {

    /**
     * Calls the listener once this ends. A listener added after the end is called at once, on the
     * adding thread.
     */
    void addListener(MaybeConsumer<T> listener);

    /**
     * True once ended in any of the three ways.
     */
    boolean isDone();

    boolean isCancelled();

    /**
     * Ends this with a CancellationException, unless it has already ended or may no longer be
     * cancelled.
     *
     * @return whether this call cancelled it
     */
    boolean cancel();

    /** True once this has ended with a value. */
    boolean isSuccess();

    /** The value, or null while running and after a failure. */
    T getResult();

    /** The error of a failure or cancellation, otherwise null. */
    Throwable getError();

    /**
     * A Maybe of the mapped value. A failure or cancellation passes through unmapped; an exception
     * from the mapper fails the result. Cancelling the result cancels this.
     */
    <R> Maybe<R> map(Function<? super T, ? extends R> mapper);

    /**
     * A Maybe that follows the one the mapper makes from this once this has ended, whatever the
     * outcome. Cancelling the result cancels this and the next one.
     */
    <R> Maybe<R> chain(MaybeMapper<T, R> mapper);
}
