/*
 * Replaces a failed estimation stream with the node's empty initial value after logging the error.
 * Once that value completes, the node emits the failed state.
 */
package unnamed;

import io.reactivex.functions.Function;

final class DriverEstimationErrorMapper implements Function {

    private final DriverEstimationNode node;

    private DriverEstimationErrorMapper(final DriverEstimationNode node) {
        this.node = node;
    }

    public static Function create(final DriverEstimationNode node) {
        return new DriverEstimationErrorMapper(node);
    }

    @Override
    public Object apply(final Object o) {
        final Throwable e = (Throwable) o;
        node.log.error("Error on driver estimation", e);
        return node.initialState().doOnComplete(DriverEstimationFailedAction.create(node));
    }
}
