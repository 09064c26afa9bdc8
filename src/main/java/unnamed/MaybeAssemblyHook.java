/*
 * Assembly hook for Maybe: applies the earlier hook if one exists, then wraps the Maybe in
 * RxJava's MaybeLift with a MaybeObserverHook carrying an AsyncTrace captured during this
 * assembly.
 */
package unnamed;

import io.reactivex.functions.Function;
import io.reactivex.internal.operators.maybe.MaybeLift;

final class MaybeAssemblyHook implements Function {

	private final Function hook;

	private MaybeAssemblyHook(Function wrapped) {
		this.hook = wrapped;
	}

	public static Function wrap(Function wrapped) {
		return new MaybeAssemblyHook(wrapped);
	}

	@Override
	public Object apply(Object t) throws Exception {

		io.reactivex.Maybe observable = (io.reactivex.Maybe) t;

		if (hook != null) {
			observable = (io.reactivex.Maybe) hook.apply(observable);
		}

		return new MaybeLift(observable, HookRegistry.<Object> createMaybeObserverHook());
	}
}
