/*
 * ConnectableFlowable that passes each subscriber through an operator before subscribing it to a
 * connectable source, while connect goes straight to that source, so a wrapped connectable
 * flowable can still be connected by its caller. FlowableSourceHook builds it. Subscribe failures
 * follow the Reactive Streams rule that only a NullPointerException may leave subscribeActual.
 */
package unnamed;

import io.reactivex.FlowableOperator;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.flowables.ConnectableFlowable;
import io.reactivex.functions.Consumer;
import io.reactivex.plugins.RxJavaPlugins;
import org.reactivestreams.Subscriber;

final class FlowableLift<R, T> extends ConnectableFlowable<R> {

    protected final ConnectableFlowable<T> source;
    final FlowableOperator<? extends R, ? super T> operator;

    public FlowableLift(ConnectableFlowable<T> source, FlowableOperator<? extends R, ? super T> operator) {

        this.source = source;
        this.operator = operator;
    }

    @Override
    public void subscribeActual(Subscriber<? super R> s) {

        try {
            // The operator receives the downstream subscriber and returns the one to hand to the
            // source.
            Subscriber<? super T> st = operator.apply(s);

            // A null from the operator becomes a NullPointerException, which the first catch
            // rethrows unchanged.
            if (st == null) {
                throw new NullPointerException(
                        "Operator " + operator + " returned a null Subscriber");
            }

            source.subscribe(st);

        } catch (NullPointerException e) {
            throw e;
        } catch (Throwable e) {
            // Failures in source.subscribe are caught too. They go to throwIfFatal and onError, then leave as a
            // NullPointerException carrying them as cause.
            Exceptions.throwIfFatal(e);
            RxJavaPlugins.onError(e);
            // only a NullPointerException may leave this method
            NullPointerException npe = new NullPointerException("Actually not, but can't throw other exceptions due to RS");
            npe.initCause(e);
            throw npe;
        }
    }

    @Override
    public void connect(Consumer<? super Disposable> d) {
        source.connect(d);
    }
}
