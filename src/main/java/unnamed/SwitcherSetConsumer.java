package unnamed;

import java.util.Set;

final class SwitcherSetConsumer implements Callback {

    private final SinkSwitcher node;

    private SwitcherSetConsumer(final SinkSwitcher node) {
        this.node = node;
    }

    public static Callback create(final SinkSwitcher node) {
        return new SwitcherSetConsumer(node);
    }

    @Override
    public void accept(final Object o) {
        // Records the set that passed, as the baseline for SwitcherChangedPredicate's next
        // comparison.
        this.node.lastStates = (Set<String>) o;
    }
}
