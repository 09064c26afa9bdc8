package unnamed;

final class FlowableAssemblyHook implements gne {

	private final gne hook;

	private FlowableAssemblyHook(gne wrapped) {
		this.hook = wrapped;
	}

	public static gne wrap(gne wrapped) {
		return new FlowableAssemblyHook(wrapped);
	}

	@Override
	public Object a(Object t) throws JsonException {

		gll observable = (gll) t;

		// The previously installed hook runs first; null means there is none.
		if (hook != null) {
			observable = (gll) hook.a(observable);
		}

		// Every source passing through gets its own hook, traced at this moment.
		return new gqm(observable, HookRegistry.<Object> createSubscriberHook());
	}
}
