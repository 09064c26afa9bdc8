/*
 * Clears the route info node's state once its single search request has been emitted, which also
 * resumes the sink.
 */
package unnamed;

import io.reactivex.functions.Action;

final class ResetRouteAction implements Action {

    private final RouteInfoNode node;

    private ResetRouteAction(final RouteInfoNode node) {
        this.node = node;
    }

    public static Action create(final RouteInfoNode node) {
        return new ResetRouteAction(node);
    }

    @Override
    public void run() {
        this.node.emitState(null);
    }
}
