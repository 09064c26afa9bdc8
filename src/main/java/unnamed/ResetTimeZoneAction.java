/*
 * For an empty route, clears the time-zone node's state once the empty initial pair has been
 * emitted. This also resumes the sink.
 */
package unnamed;

import io.reactivex.functions.Action;

final class ResetTimeZoneAction implements Action {

    private final TimeZoneNode node;

    private ResetTimeZoneAction(final TimeZoneNode node) {
        this.node = node;
    }

    public static Action create(final TimeZoneNode node) {
        return new ResetTimeZoneAction(node);
    }

    @Override
    public void run() {
        this.node.emitState(null);
    }
}
