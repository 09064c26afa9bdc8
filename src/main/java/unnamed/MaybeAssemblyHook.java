package unnamed;

final class MaybeAssemblyHook implements gne {

	private final gne hook;

	private MaybeAssemblyHook(gne wrapped) {
		this.hook = wrapped;
	}

	public static gne wrap(gne wrapped) {
		return new MaybeAssemblyHook(wrapped);
	}

	@Override
	public Object a(Object t) throws JsonException {

		gli observable = (gli) t;

		// The previously installed hook runs first; null means there is none.
		if (hook != null) {
			observable = (gli) hook.a(observable);
		}

		// Every source passing through gets its own hook, traced at this moment.
		return new gpz(observable, HookRegistry.<Object> createSubscriberFlowHook());
	}
}
