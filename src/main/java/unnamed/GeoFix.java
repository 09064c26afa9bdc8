/*
 * Position is final once built; time, provider and the readings are public and mutable, and are
 * set after construction.
 */
package unnamed;

/**
 * A location fix: a position in degrees at a time in milliseconds, with what the provider
 * reported about it (accuracy in meters, bearing, speed in meters per second).
 */
public class GeoFix {

    public final double lat;
    public final double lng;
    public long time;
    public LocationProvider provider;
    public float accuracy;
    public float bearing;
    public float speed;

    /**
     * For the message codec.
     */
    private GeoFix() {
        // Delegates with zeros, so every number starts at 0 and provider at null.
        this(0, 0, 0);
    }

    public GeoFix(double lat, double lng, long time) {
        this.lat = lat;
        this.lng = lng;
        this.time = time;
    }
}
