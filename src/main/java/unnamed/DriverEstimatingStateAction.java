/*
 * Runs once the estimation node's empty initial value has completed. It marks the node as
 * estimating, and emitState also resumes the sink switcher.
 */
package unnamed;

import io.reactivex.functions.Action;

final class DriverEstimatingStateAction implements Action {

    private final DriverEstimationNode node;

    private DriverEstimatingStateAction(final DriverEstimationNode node) {
        this.node = node;
    }

    public static Action create(final DriverEstimationNode node) {
        return new DriverEstimatingStateAction(node);
    }

    @Override
    public void run() {
        this.node.emitState("STATE_DRIVER_ESTIMATION_ESTIMATING");
    }
}
