/*
 * The switchMap body for a node's input. It builds the node's source for that input, suspends the
 * sink on each value the source emits, and never completes.
 */
package unnamed;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

final class StreamFetchFunction implements Function {

    private final StreamNode node;
    private final SinkSwitcher sinkSwitcher;

    private StreamFetchFunction(final StreamNode node, final SinkSwitcher sinkSwitcher) {
        this.node = node;
        this.sinkSwitcher = sinkSwitcher;
    }

    public static Function create(final StreamNode node, final SinkSwitcher sinkSwitcher) {
        return new StreamFetchFunction(node, sinkSwitcher);
    }

    @Override
    public Object apply(final Object o) {
        // Appending never() keeps the inner stream open, so the output moves on only when a new
        // input makes switchMap drop this one.
        return Observable.concat(this.node.createSource(o)
                .doOnNext(SuspendSinkConsumer.create(node, sinkSwitcher)),
                Observable.never()
        );
    }
}
