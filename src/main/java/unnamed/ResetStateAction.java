/*
 * Used when an input pair lacks a request or drivers. It clears the estimation node's state after
 * the empty value and resumes the sink.
 */
package unnamed;

import io.reactivex.functions.Action;

final class ResetStateAction implements Action {

    private final DriverEstimationNode node;

    private ResetStateAction(final DriverEstimationNode node) {
        this.node = node;
    }

    public static Action create(final DriverEstimationNode node) {
        return new ResetStateAction(node);
    }

    @Override
    public void run() {
        this.node.emitState(null);
    }
}
