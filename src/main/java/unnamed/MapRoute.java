/*
 * A polyline route: a type plus an ordered list of points, empty until points are set.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * A route the map draws as a line through its points.
 */
public class MapRoute {

    public final RouteType type;
    /**
     * Starts empty, so a new route draws nothing until points are set.
     */
    private List<MapPoint> points = new ArrayList<>();

    public MapRoute(RouteType type) {
        this.type = type;
    }

    /**
     * Returns the live list, so changes through it alter the route itself.
     */
    public List<MapPoint> getPoints() {
        return points;
    }

    public void setPoints(List<MapPoint> points) {
        // Copies the list, so later changes to the caller's list do not alter the route; a null
        // list throws.
        this.points = new ArrayList<>(points);
    }

    /**
     * A route without points has nothing to draw.
     */
    public boolean isEmpty() {
        // Callers skip drawing when this is true.
        return points.isEmpty();
    }
}
