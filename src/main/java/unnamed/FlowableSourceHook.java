package unnamed;

final class FlowableSourceHook implements gne {

	private final gne hook;

	private FlowableSourceHook(gne wrapped) {
		this.hook = wrapped;
	}

	public static gne wrap(gne wrapped) {
		return new FlowableSourceHook(wrapped);
	}

	@Override
	public Object a(Object t) throws JsonException {

		gmz observable = (gmz) t;

		// The previously installed hook runs first; null means there is none.
		if (hook != null) {
			observable = (gmz) hook.a(observable);
		}

		// The lift applies the subscriber hook to every subscriber of this source.
		return new FlowableLift(observable, HookRegistry.createSubscriberFlowHook());
	}
}
