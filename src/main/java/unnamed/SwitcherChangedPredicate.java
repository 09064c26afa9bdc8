package unnamed;

import java.util.Set;
import io.reactivex.functions.Predicate;

/**
 * Blocks every set while any node is suspended, and passes a set only if it differs from the last
 * one passed.
 */
final class SwitcherChangedPredicate implements Predicate {

    private final SinkSwitcher node;

    private SwitcherChangedPredicate(final SinkSwitcher node) {
        this.node = node;
    }

    public static Predicate create(final SinkSwitcher node) {
        return new SwitcherChangedPredicate(node);
    }

    @Override
    public boolean test(final Object o) {
        Set<String> strings = (Set<String>) o;
        return (this.node.suspendCount == 0)
                && (this.node.lastStates == null || !this.node.lastStates.equals(strings));
    }
}
