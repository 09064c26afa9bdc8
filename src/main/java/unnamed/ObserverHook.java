package unnamed;

/**
 * Wraps each observer in TracedObserver, sharing the trace captured at creation.
 */
final class ObserverHook implements glr {

    private final AsyncTrace trace;

    private ObserverHook(AsyncTrace trace) {
        this.trace = trace;
    }

    public static glr create(AsyncTrace trace) {
        return new ObserverHook(trace);
    }

    @Override
    public glt a(glt t) {
        return new TracedObserver(t, trace);
    }
}
