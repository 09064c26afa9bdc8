package unnamed;

/**
 * Wraps each observer in TracedMaybeObserver, sharing the trace captured at creation.
 */
final class SubscriberHook implements gln {

    private final AsyncTrace trace;

    private SubscriberHook(AsyncTrace trace) {
        this.trace = trace;
    }

    public static gln create(AsyncTrace trace) {
        return new SubscriberHook(trace);
    }

    @Override
    public glm a(glm t) {
        return new TracedMaybeObserver(t, trace);
    }
}
