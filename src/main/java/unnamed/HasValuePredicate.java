package unnamed;

import io.reactivex.functions.Predicate;

/**
 * Lets a value through when the node has no last value yet, or when the node's isChanged says it
 * differs from the last one.
 */
final class HasValuePredicate implements Predicate {

    private final StreamNode node;

    private HasValuePredicate(final StreamNode node) {
        this.node = node;
    }

    public static Predicate create(final StreamNode node) {
        return new HasValuePredicate(node);
    }

    @Override
    public boolean test(final Object o) {
        return node.lastValue == null || node.isChanged(node.lastValue, o);
    }
}
