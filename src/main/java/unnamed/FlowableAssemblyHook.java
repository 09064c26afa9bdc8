/*
 * Assembly hook for Flowable: applies the previously installed hook if there is one, then wraps
 * the flowable in RxJava's own FlowableLift, not the local class of that name, with a
 * SubscriberFlowHook carrying a trace captured now.
 */
package unnamed;

import io.reactivex.Flowable;
import io.reactivex.functions.Function;

final class FlowableAssemblyHook implements Function {

	private final Function hook;

	private FlowableAssemblyHook(Function wrapped) {
		this.hook = wrapped;
	}

	public static Function wrap(Function wrapped) {
		return new FlowableAssemblyHook(wrapped);
	}

	@Override
	public Object apply(Object t) throws Exception {

		Flowable observable = (Flowable) t;

		if (hook != null) {
			observable = (Flowable) hook.apply(observable);
		}

		return new io.reactivex.internal.operators.flowable.FlowableLift(observable, HookRegistry.<Object> createSubscriberFlowHook());
	}
}
