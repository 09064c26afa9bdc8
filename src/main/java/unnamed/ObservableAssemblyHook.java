package unnamed;

final class ObservableAssemblyHook implements gne {

	private final gne hook;

	private ObservableAssemblyHook(gne wrapped) {
		this.hook = wrapped;
	}

	public static gne wrap(gne wrapped) {
		return new ObservableAssemblyHook(wrapped);
	}

	@Override
	public Object a(Object t) throws JsonException {

		glp observable = (glp) t;

		// The previously installed hook runs first; null means there is none.
		if (hook != null) {
			observable = (glp) hook.a(observable);
		}

		// Every source passing through gets its own observer hook, traced at this moment.
		return new gsk(observable, HookRegistry.<Object> createObserverHook());
	}
}
