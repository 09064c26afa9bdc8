/*
 * Wraps a MaybeObserver and forwards each signal (subscribe, success, error, complete) to it.
 * Every call runs inside trace.settle(0), opened and closed around that one call, so the settled
 * state never outlives the signal. Errors pass through AsyncStackTrace.attach first.
 */
package unnamed;

import io.reactivex.MaybeObserver;
import io.reactivex.disposables.Disposable;

/**
 * Passes every signal on inside the trace of the place the stream was assembled, so traces built
 * downstream end with that place; an error also carries it.
 */
final class TracedMaybeObserver<T> implements MaybeObserver<T> {

    private final MaybeObserver<? super T> downstream;
    private final AsyncTrace trace;

    TracedMaybeObserver(MaybeObserver<? super T> downstream, AsyncTrace trace) {
        this.downstream = downstream;
        this.trace = trace;
    }

    @Override
    public void onSubscribe(Disposable d) {
        try (AsyncTrace settled = trace.settle(0)) {
            downstream.onSubscribe(d);
        }
    }

    @Override
    public void onSuccess(T value) {
        try (AsyncTrace settled = trace.settle(0)) {
            downstream.onSuccess(value);
        }
    }

    @Override
    public void onError(Throwable e) {
        try (AsyncTrace settled = trace.settle(0)) {
            // Downstream sees attach's result, which may be a different Throwable object from e.
            downstream.onError(AsyncStackTrace.attach(e));
        }
    }

    @Override
    public void onComplete() {
        try (AsyncTrace settled = trace.settle(0)) {
            downstream.onComplete();
        }
    }
}
