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
}
