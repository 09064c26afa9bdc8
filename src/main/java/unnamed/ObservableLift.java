package unnamed;

import io.reactivex.ObservableOperator;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.observables.ConnectableObservable;
import io.reactivex.plugins.RxJavaPlugins;

/**
 * ConnectableObservable that passes each observer through an operator and subscribes the result to
 * a connectable source, forwarding connect to that source, so wrapped connectable observables can
 * still be connected. ObservableSourceHook builds it. Failures while getting the wrapped observer
 * leave only as a NullPointerException, following the Reactive Streams rule.
 */
final class ObservableLift<R, T> extends ConnectableObservable<R> {

    protected final ConnectableObservable<T> source;
    final ObservableOperator<? extends R, ? super T> operator;

    public ObservableLift(ConnectableObservable<T> source, ObservableOperator<? extends R, ? super T> operator) {

        this.source = source;
        this.operator = operator;
    }

    @Override
    public void subscribeActual(Observer<? super R> s) {

        Observer<? super T> st;
        try {
            // requireNonNull throws a NullPointerException with this message when the operator
            // returns null, and the first catch rethrows it unchanged.
            st = ObjectHelper.requireNonNull(operator.apply(s),
                    "Operator " + operator + " returned a null Observer");

        } catch (NullPointerException e) {
            throw e;
        } catch (Throwable e) {
            // Only obtaining the wrapped observer is guarded here. Other failures go to throwIfFatal and
            // onError, then leave wrapped in a NullPointerException.
            Exceptions.throwIfFatal(e);
            RxJavaPlugins.onError(e);
            // only a NullPointerException may leave this method
            NullPointerException npe = new NullPointerException("Actually not, but can't throw other exceptions due to RS");
            npe.initCause(e);
            throw npe;
        }

        source.subscribe(st);
    }

    @Override
    public void connect(Consumer<? super Disposable> d) {
        // Forwarded untouched, so connection timing stays with the caller.
        source.connect(d);
    }
}
