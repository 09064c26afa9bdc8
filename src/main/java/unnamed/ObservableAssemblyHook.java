/*
 * Assembly hook for Observable: runs any earlier hook, then wraps the result in RxJava's
 * ObservableLift, not the local class, with an ObserverHook carrying an AsyncTrace captured during
 * this assembly.
 */
package unnamed;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

final class ObservableAssemblyHook implements Function {

	private final Function hook;

	private ObservableAssemblyHook(Function wrapped) {
		this.hook = wrapped;
	}

	public static Function wrap(Function wrapped) {
		return new ObservableAssemblyHook(wrapped);
	}

	@Override
	public Object apply(Object t) throws Exception {

		Observable observable = (Observable) t;

		if (hook != null) {
			observable = (Observable) hook.apply(observable);
		}

		return new io.reactivex.internal.operators.observable.ObservableLift(observable, HookRegistry.<Object> createObserverHook());
	}
}
