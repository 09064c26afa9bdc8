/*
 * Runs after each estimation list has gone downstream. It sets the node's state to OK and resumes
 * the sink through emitState.
 */
package unnamed;

import io.reactivex.functions.Consumer;

final class DriverEstimationOkConsumer implements Consumer {

    private final DriverEstimationNode node;

    private DriverEstimationOkConsumer(final DriverEstimationNode node) {
        this.node = node;
    }

    public static Consumer create(final DriverEstimationNode node) {
        return new DriverEstimationOkConsumer(node);
    }

    @Override
    public void accept(final Object o) {
        node.emitState("STATE_DRIVER_ESTIMATION_OK");
    }
}
