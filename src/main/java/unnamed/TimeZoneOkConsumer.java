/*
 * Sets the time-zone node's state to OK after the looked-up pair has gone downstream. emitState
 * also resumes the sink switcher.
 */
package unnamed;

import io.reactivex.functions.Consumer;

final class TimeZoneOkConsumer implements Consumer {

    private final TimeZoneNode node;

    private TimeZoneOkConsumer(final TimeZoneNode node) {
        this.node = node;
    }

    public static Consumer create(final TimeZoneNode node) {
        return new TimeZoneOkConsumer(node);
    }

    @Override
    public void accept(final Object o) {
        node.emitState("STATE_TIME_ZONE_OK");
    }
}
