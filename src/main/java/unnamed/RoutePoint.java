/*
 * Holds one route point as a location fix and an address; the no-argument constructor leaves both
 * null.
 */
package unnamed;

/**
 * One point of a booking's route: the place and, once it is known, its address.
 */
public class RoutePoint {

    public GeoFix geoFix;
    public String address;

    RoutePoint() {
    }

    public RoutePoint(GeoFix geoFix, String address) {
        this.geoFix = geoFix;
        this.address = address;
    }
}
