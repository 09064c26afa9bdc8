package unnamed;

/**
 * Registers a suspension with the switcher; each one must be matched by a resume from emitState,
 * or the switcher holds every state set.
 */
final class SuspendSinkConsumer implements Callback {

    private final StreamNode node;
    private final SinkSwitcher sinkSwitcher;

    private SuspendSinkConsumer(final StreamNode node, final SinkSwitcher sinkSwitcher) {
        this.node = node;
        this.sinkSwitcher = sinkSwitcher;
    }

    public static Callback create(final StreamNode node, final SinkSwitcher sinkSwitcher) {
        return new SuspendSinkConsumer(node, sinkSwitcher);
    }

    @Override
    public void accept(final Object o) {
        sinkSwitcher.suspend(node);
    }
}
