package unnamed;

/**
 * Wraps each observer in TracedSingleObserver, sharing the trace captured at creation.
 */
final class SingleObserverHook implements gmb {

	private final AsyncTrace trace;

	private SingleObserverHook(AsyncTrace trace) {
		this.trace = trace;
	}

	public static gmb create(AsyncTrace trace) {
		return new SingleObserverHook(trace);
	}

	@Override
	public glz a(glz o) {
		return new TracedSingleObserver(o, trace);
	}
}
