package unnamed;

/**
 * A point on the map, in degrees.
 */
public class MapPoint {

    public final double lat;
    public final double lng;

    public MapPoint(double lat, double lng) {
        this.lat = lat;
        this.lng = lng;
    }
}
