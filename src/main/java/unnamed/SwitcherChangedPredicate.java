package unnamed;

import java.util.Set;
import io.reactivex.functions.Predicate;

/**
 * Passes a state set only while no node holds the switcher suspended and the set differs from the
 * last one passed. It reads lastStates but never updates it.
 */
final class SwitcherChangedPredicate implements Predicate {

    private final SinkSwitcher switcher;

    private SwitcherChangedPredicate(final SinkSwitcher switcher) {
        this.switcher = switcher;
    }

    public static Predicate create(final SinkSwitcher switcher) {
        return new SwitcherChangedPredicate(switcher);
    }

    @Override
    public boolean test(final Object o) {
        Set<String> strings = (Set<String>) o;
        return (this.switcher.suspendCount == 0)
                && (this.switcher.lastStates == null || !this.switcher.lastStates.equals(strings));
    }
}
