package unnamed;

/**
 * Wraps each observer in TracedCompletableObserver, sharing the trace captured at creation.
 */
final class CompletableObserverHook implements glg {

	private final AsyncTrace trace;

	private CompletableObserverHook(AsyncTrace trace) {
		this.trace = trace;
	}

	public static glg create(AsyncTrace trace) {
		return new CompletableObserverHook(trace);
	}

	@Override
	public glf a(glf o) {
		return new TracedCompletableObserver(o, trace);
	}
}
