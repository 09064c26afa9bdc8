/*
 * Assembly hook for Completable: runs any previously installed hook first, then wraps the result
 * in RxJava's CompletableLift, whose operator comes from HookRegistry and carries an AsyncTrace
 * captured during this assembly.
 */
package unnamed;

import io.reactivex.Completable;
import io.reactivex.functions.Function;
import io.reactivex.internal.operators.completable.CompletableLift;

final class CompletableAssemblyHook implements Function {

	private final Function hook;

	private CompletableAssemblyHook(Function wrapped) {
		this.hook = wrapped;
	}

	public static Function wrap(Function wrapped) {
		return new CompletableAssemblyHook(wrapped);
	}

	@Override
	public Object apply(Object t) throws Exception {

		Completable observable = (Completable) t;

		if (hook != null) {
			observable = (Completable) hook.apply(observable);
		}

		return new CompletableLift(observable, HookRegistry.createCompletableObserverHook());
	}
}
