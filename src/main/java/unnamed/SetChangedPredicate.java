package unnamed;

import java.util.Set;
import io.reactivex.functions.Predicate;

/**
 * Passes a state set only when it differs from the node's previous one, so repeats are dropped.
 * Each set it tests is stored as previousNames, which makes the filter stateful.
 */
final class SetChangedPredicate implements Predicate {

    private final StreamNode node;

    private SetChangedPredicate(final StreamNode node) {
        this.node = node;
    }

    public static Predicate create(final StreamNode node) {
        return new SetChangedPredicate(node);
    }

    @Override
    public boolean test(final Object o) {
        Set<String> names = (Set<String>) o;
        boolean changed = node.previousNames == null || !node.previousNames.equals(names);
        node.previousNames = names;
        return changed;
    }
}
