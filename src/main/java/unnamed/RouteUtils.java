/*
 * Static checks on booking route waypoints; the private constructor keeps it from being
 * instantiated.
 */
package unnamed;

/**
 * What a booking's route waypoint holds.
 */
public final class RouteUtils {

    private RouteUtils() {
    }

    /**
     * A waypoint is empty without a point, with a point without a location, or once dropped.
     */
    public static boolean isEmpty(Route route) {
        // The null and cancel checks come first, so the later getPoint calls never run on a null
        // route or a null point.
        return route == null || route.isCancelled() || route.getPoint() == null || route.getPoint().geoFix == null;
    }
}
