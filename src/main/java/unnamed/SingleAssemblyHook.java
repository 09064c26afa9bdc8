/*
 * Assembly hook for Single: applies the earlier hook when one exists, then wraps the Single in
 * RxJava's SingleLift with a SingleObserverHook carrying an AsyncTrace captured during this
 * assembly.
 */
package unnamed;

import io.reactivex.Single;
import io.reactivex.functions.Function;
import io.reactivex.internal.operators.single.SingleLift;

final class SingleAssemblyHook implements Function {

	private final Function hook;

	private SingleAssemblyHook(Function wrapped) {
		this.hook = wrapped;
	}

	public static Function wrap(Function wrapped) {
		return new SingleAssemblyHook(wrapped);
	}

	@Override
	public Object apply(Object t) throws Exception {

		Single observable = (Single) t;

		if (hook != null) {
			observable = (Single) hook.apply(observable);
		}

		return new SingleLift(observable, HookRegistry.createSingleObserverHook());
	}
}
