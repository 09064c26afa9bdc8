package unnamed;

final class SingleAssemblyHook implements gne {

	private final gne hook;

	private SingleAssemblyHook(gne wrapped) {
		this.hook = wrapped;
	}

	public static gne wrap(gne wrapped) {
		return new SingleAssemblyHook(wrapped);
	}

	@Override
	public Object a(Object t) throws JsonException {

		glx observable = (glx) t;

		// The previously installed hook runs first; null means there is none.
		if (hook != null) {
			observable = (glx) hook.a(observable);
		}

		// Every source passing through gets its own hook, traced at this moment.
		return new gua(observable, HookRegistry.createSingleObserverHook());
	}
}
