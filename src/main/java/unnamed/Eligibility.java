/*
 * Wraps the own position, taken from a GeoFix as a MapPoint, and checks whether points lie inside
 * an offer's circular area.
 */
package unnamed;

/**
 * The own position as the stops of a ride see it, and whether a point lies in an offer's area.
 */
public final class Eligibility {

    public final MapPoint location;

    private Eligibility(MapPoint location) {
        this.location = location;
    }

    public static Eligibility from(GeoFix fix) {
        return new Eligibility(GeoUtils.toMapPoint(fix));
    }

    /**
     * Whether the point lies in the area (its radius in meters around its center); no area means
     * everywhere.
     */
    public static boolean isWithinArea(MapPoint point, OfferArea area) {
        // Inclusive edge: with a radius of 500, a distance of 420 or exactly 500 is inside, and
        // 501 is outside. A null area or a null centre counts as inside.
        return area == null || area.center == null || GeoUtils.distance(point, area.center) <= area.radius;
    }
}
