/*
 * Wraps a Reactive Streams Subscriber as a FlowableSubscriber and forwards each signal, the
 * Subscription included, so request and cancel calls go straight upstream. Every call runs inside
 * trace.settle(0), closed by try-with-resources even if downstream throws. Errors are first handed
 * to AsyncStackTrace.attach.
 */
package unnamed;

import io.reactivex.FlowableSubscriber;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

/**
 * Passes every signal on inside the trace of the place the stream was assembled, so traces built
 * downstream end with that place; an error also carries it.
 */
final class TracedSubscriber<T> implements FlowableSubscriber<T> {

    private final Subscriber<? super T> downstream;
    private final AsyncTrace trace;

    TracedSubscriber(Subscriber<? super T> downstream, AsyncTrace trace) {
        this.downstream = downstream;
        this.trace = trace;
    }

    @Override
    public void onSubscribe(Subscription s) {
        try (AsyncTrace settled = trace.settle(0)) {
            // The Subscription is handed on unwrapped, so downstream's request and cancel calls
            // run outside the trace.
            downstream.onSubscribe(s);
        }
    }

    @Override
    public void onNext(T value) {
        try (AsyncTrace settled = trace.settle(0)) {
            downstream.onNext(value);
        }
    }

    @Override
    public void onError(Throwable e) {
        try (AsyncTrace settled = trace.settle(0)) {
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
