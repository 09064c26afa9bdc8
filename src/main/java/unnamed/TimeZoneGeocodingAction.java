/*
 * Marks the time-zone node as geocoding once its empty initial pair has been emitted, before the
 * lookup result arrives. It also resumes the sink.
 */
package unnamed;

import io.reactivex.functions.Action;

final class TimeZoneGeocodingAction implements Action {

    private final TimeZoneNode node;

    private TimeZoneGeocodingAction(final TimeZoneNode node) {
        this.node = node;
    }

    public static Action create(final TimeZoneNode node) {
        return new TimeZoneGeocodingAction(node);
    }

    @Override
    public void run() {
        this.node.emitState("STATE_TIME_ZONE_GEOCODING");
    }
}
