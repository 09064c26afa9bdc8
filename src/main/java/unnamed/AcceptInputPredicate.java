/*
 * Wraps a node's acceptInput check as an RxJava Predicate, so the input stream's filter step drops
 * any value the node rejects.
 */
package unnamed;

import io.reactivex.functions.Predicate;

final class AcceptInputPredicate implements Predicate {

    private final StreamNode node;

    private AcceptInputPredicate(final StreamNode node) {
        this.node = node;
    }

    public static Predicate create(final StreamNode node) {
        return new AcceptInputPredicate(node);
    }

    @Override
    public boolean test(final Object o) {
        return node.acceptInput(o);
    }
}
