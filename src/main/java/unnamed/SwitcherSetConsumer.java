package unnamed;

import java.util.Set;
import io.reactivex.functions.Consumer;

final class SwitcherSetConsumer implements Consumer {

    private final SinkSwitcher node;

    private SwitcherSetConsumer(final SinkSwitcher node) {
        this.node = node;
    }

    public static Consumer create(final SinkSwitcher node) {
        return new SwitcherSetConsumer(node);
    }

    @Override
    public void accept(final Object o) {
        // Records the set that passed, as the baseline for SwitcherChangedPredicate's next
        // comparison.
        this.node.lastStates = (Set<String>) o;
    }
}
