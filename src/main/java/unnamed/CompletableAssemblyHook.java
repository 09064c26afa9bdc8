package unnamed;

final class CompletableAssemblyHook implements gne {

	private final gne hook;

	private CompletableAssemblyHook(gne wrapped) {
		this.hook = wrapped;
	}

	public static gne wrap(gne wrapped) {
		return new CompletableAssemblyHook(wrapped);
	}

	@Override
	public Object a(Object t) throws JsonException {

		gle observable = (gle) t;

		// The previously installed hook runs first; null means there is none.
		if (hook != null) {
			observable = (gle) hook.a(observable);
		}

		// Every source passing through gets its own observer hook, traced at this moment.
		return new gpj(observable, HookRegistry.createCompletableObserverHook());
	}
}
