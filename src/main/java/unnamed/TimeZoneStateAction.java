/*
 * Completion action carrying a state chosen by the error mapper. It emits that state on the
 * time-zone node once the empty pair has been sent, which also resumes the sink.
 */
package unnamed;

import io.reactivex.functions.Action;

final class TimeZoneStateAction implements Action {

    private final TimeZoneNode node;
    private final String state;

    private TimeZoneStateAction(final TimeZoneNode node, final String state) {
        this.node = node;
        this.state = state;
    }

    public static Action create(final TimeZoneNode node, final String state) {
        return new TimeZoneStateAction(node, state);
    }

    @Override
    public void run() {
        this.node.emitState(this.state);
    }
}
