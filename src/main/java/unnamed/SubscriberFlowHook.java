/*
 * Flowable lift operator that wraps each subscriber in a TracedSubscriber sharing the AsyncTrace
 * captured when HookRegistry created this operator.
 */
package unnamed;

import io.reactivex.FlowableOperator;
import org.reactivestreams.Subscriber;

final class SubscriberFlowHook implements FlowableOperator {

    private final AsyncTrace trace;

    private SubscriberFlowHook(AsyncTrace trace) {
        this.trace = trace;
    }

    public static FlowableOperator create(AsyncTrace trace) {
        return new SubscriberFlowHook(trace);
    }

    @Override
    public Subscriber apply(Subscriber t) {
        return new TracedSubscriber(t, trace);
    }
}
