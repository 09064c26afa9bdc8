/*
 * The two map points of an order's trip.
 */
package unnamed;

/**
 * Where an order's trip goes, for the map: from the pickup to the destination.
 */
public class TripInfo {

    public final GeoFix from;
    public final GeoFix to;

    public TripInfo(GeoFix from, GeoFix to) {
        this.from = from;
        this.to = to;
    }
}
