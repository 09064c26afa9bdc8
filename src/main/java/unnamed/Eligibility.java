package unnamed;

/**
 * The own position as the stops of a ride see it: where it is, and how far off it may be.
 */
public final class Eligibility {

    public final MapPoint location;
    /** In meters. */
    public final float accuracy;

    private Eligibility(MapPoint location, float accuracy) {
        this.location = location;
        this.accuracy = accuracy;
    }

    public static Eligibility from(GeoFix fix) {
        return new Eligibility(GeoUtils.toMapPoint(fix), fix.accuracy);
    }

    /**
     * Whether the point lies in the area (its radius in meters around its center); no area means
     * everywhere.
     */
    public static boolean isWithinArea(MapPoint point, OfferArea area) {
        return area == null || area.center == null || GeoUtils.distance(point, area.center) <= area.radius;
    }
}
