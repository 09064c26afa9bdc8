/*
 * Suspends the sink switcher for the node on each value the node's source emits. The node's later
 * emitState call undoes one such suspension.
 */
package unnamed;

import io.reactivex.functions.Consumer;

final class SuspendSinkConsumer implements Consumer {

    private final StreamNode node;
    private final SinkSwitcher sinkSwitcher;

    private SuspendSinkConsumer(final StreamNode node, final SinkSwitcher sinkSwitcher) {
        this.node = node;
        this.sinkSwitcher = sinkSwitcher;
    }

    public static Consumer create(final StreamNode node, final SinkSwitcher sinkSwitcher) {
        return new SuspendSinkConsumer(node, sinkSwitcher);
    }

    @Override
    public void accept(final Object o) {
        sinkSwitcher.suspend(node);
    }
}
