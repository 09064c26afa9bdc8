/*
 * Builds an ordered list of map points: through converts each non-null fix with
 * GeoUtils.toMapPoint and keeps the order of the arguments.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The points of a route, in order.
 */
public class RouteResult {

    public final List<MapPoint> points;

    public RouteResult(List<MapPoint> points) {
        this.points = points;
    }

    /**
     * The route through the fixes, leaving out the missing ones.
     */
    public static RouteResult through(GeoFix... fixes) {
        List<MapPoint> points = new ArrayList<>();
        for (GeoFix fix : fixes) {
            // Null fixes are skipped, so through(a, null, b) yields two points, and an all-null
            // call yields an empty route rather than null.
            if (fix != null) {
                points.add(GeoUtils.toMapPoint(fix));
            }
        }
        return new RouteResult(points);
    }
}
