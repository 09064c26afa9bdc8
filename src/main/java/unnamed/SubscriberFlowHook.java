package unnamed;

/**
 * Wraps each subscriber in TracedSubscriber, sharing the trace captured at creation.
 */
final class SubscriberFlowHook implements glj {

    private final AsyncTrace trace;

    private SubscriberFlowHook(AsyncTrace trace) {
        this.trace = trace;
    }

    public static glj create(AsyncTrace trace) {
        return new SubscriberFlowHook(trace);
    }

    @Override
    public gxy a(gxy t) {
        return new TracedSubscriber(t, trace);
    }
}
