/*
 * Hook for connectable flowables: runs any earlier hook, then wraps the result in the local
 * FlowableLift so it stays a ConnectableFlowable while its subscribers are wrapped by a traced
 * SubscriberFlowHook.
 */
package unnamed;

import io.reactivex.flowables.ConnectableFlowable;
import io.reactivex.functions.Function;

final class FlowableSourceHook implements Function {

	private final Function hook;

	private FlowableSourceHook(Function wrapped) {
		this.hook = wrapped;
	}

	public static Function wrap(Function wrapped) {
		return new FlowableSourceHook(wrapped);
	}

	@Override
	public Object apply(Object t) throws Exception {

		ConnectableFlowable flowable = (ConnectableFlowable) t;

		if (hook != null) {
			flowable = (ConnectableFlowable) hook.apply(flowable);
		}

		return new FlowableLift(flowable, HookRegistry.createSubscriberFlowHook());
	}
}
