/*
 * Wraps a SingleObserver and forwards its three signals unchanged. Each call runs between opening
 * trace.settle(0) and closing it via try-with-resources, which closes it even when downstream
 * throws. An error is first handed to AsyncStackTrace.attach.
 */
package unnamed;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

/**
 * Passes every signal on inside the trace of the place the stream was assembled, so traces built
 * downstream end with that place; an error also carries it.
 */
final class TracedSingleObserver<T> implements SingleObserver<T> {

    private final SingleObserver<? super T> downstream;
    private final AsyncTrace trace;

    TracedSingleObserver(SingleObserver<? super T> downstream, AsyncTrace trace) {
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
            // Downstream is given attach's return value in place of the original e.
            downstream.onError(AsyncStackTrace.attach(e));
        }
    }
}
