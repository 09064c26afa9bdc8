/*
 * Observable lift operator that wraps each subscribing Observer in a TracedObserver sharing the
 * AsyncTrace captured when HookRegistry created this operator.
 */
package unnamed;

import io.reactivex.ObservableOperator;
import io.reactivex.Observer;

final class ObserverHook implements ObservableOperator {

    private final AsyncTrace trace;

    private ObserverHook(AsyncTrace trace) {
        this.trace = trace;
    }

    public static ObservableOperator create(AsyncTrace trace) {
        return new ObserverHook(trace);
    }

    @Override
    public Observer apply(Observer t) {
        return new TracedObserver(t, trace);
    }
}
