/*
 * An immutable pair of a waypoint and a cancelled flag; a null point with cancelled false is a
 * waypoint not yet chosen.
 */
package unnamed;

/**
 * One waypoint of the booking as it is being edited: its point, or none while it is not set, and
 * whether it was dropped from the booking.
 */
public class Route {

    private final RoutePoint point;
    private final boolean cancelled;

    public Route(RoutePoint point, boolean cancelled) {
        this.point = point;
        this.cancelled = cancelled;
    }

    /**
     * @return the point, or null while none is set
     */
    public RoutePoint getPoint() {
        return point;
    }

    public boolean isCancelled() {
        return cancelled;
    }
}
