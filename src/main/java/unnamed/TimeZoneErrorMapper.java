package unnamed;

import java.util.NoSuchElementException;
import io.reactivex.functions.Function;

/**
 * Maps a failed time-zone lookup to the node's empty pair, followed by a state that matches the
 * failure.
 */
final class TimeZoneErrorMapper implements Function {
    private final TimeZoneNode node;

    private TimeZoneErrorMapper(final TimeZoneNode node) {
        this.node = node;
    }

    public static Function create(final TimeZoneNode node) {
        return new TimeZoneErrorMapper(node);
    }

    @Override
    public Object apply(final Object o) {
        final Throwable e = (Throwable) o;
        final String state;
        // A WrappedException leaves lastLocation set, so nearby routes are still filtered out. The
        // other failures clear it, so the next route gets looked up.
        if (e instanceof WrappedException) {
            state = "STATE_TIME_ZONE_CANCELED";
        } else if (e instanceof NoSuchElementException) {
            this.node.logger.warn("Zero results for geocoding timezone in point: " + this.node.lastLocation);
            state = "STATE_TIME_ZONE_GEOCODING_FAILED_ZERO_RESULTS";
            this.node.lastLocation = null;
        } else {
            state = "STATE_TIME_ZONE_GEOCODING_FAILED";
            this.node.lastLocation = null;
        }
        return this.node.initialState()
                .doOnComplete(TimeZoneStateAction.create(this.node, state));
    }
}
