/*
 * Completion action that marks the driver estimation node as failed. emitState also resumes the
 * sink switcher that the node suspended when it emitted a value.
 */
package unnamed;

import io.reactivex.functions.Action;

final class DriverEstimationFailedAction implements Action {

    private final DriverEstimationNode node;

    private DriverEstimationFailedAction(final DriverEstimationNode node) {
        this.node = node;
    }

    public static Action create(final DriverEstimationNode node) {
        return new DriverEstimationFailedAction(node);
    }

    @Override
    public void run() {
        node.emitState("STATE_DRIVER_ESTIMATION_FAILED");
    }
}
