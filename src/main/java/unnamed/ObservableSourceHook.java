/*
 * Hook for connectable observables: runs the earlier hook if any, then wraps the result in the
 * local ObservableLift, which stays a ConnectableObservable, with an ObserverHook carrying an
 * AsyncTrace captured now.
 */
package unnamed;

import io.reactivex.functions.Function;
import io.reactivex.observables.ConnectableObservable;

final class ObservableSourceHook implements Function {

    private final Function hook;

    private ObservableSourceHook(Function wrapped) {
        this.hook = wrapped;
    }

    public static Function wrap(Function wrapped) {
        return new ObservableSourceHook(wrapped);
    }

    @Override
    public Object apply(Object t) throws Exception {

        ConnectableObservable observable = (ConnectableObservable) t;

        if (hook != null) {
            observable = (ConnectableObservable) hook.apply(observable);
        }

        return new ObservableLift(observable, HookRegistry.<Object>createObserverHook());
    }
}
