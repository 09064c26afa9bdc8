/*
 * Message of type 806 that carries a point as plain lat and lng plus a search radius. The
 * constructor copies the point's two coordinates, so later changes to that MapPoint do not reach
 * the query.
 */
package unnamed;

/**
 * Asks for the drivers within the radius of a point, type 806; the reply is a DriversReply.
 */
public class DriversQuery extends Message {

    public double lat;
    public double lng;
    /** In meters. */
    public int radius;

    /**
     * No-argument constructor; lat, lng and radius stay zero until set.
     */
    DriversQuery() {
    }

    public DriversQuery(MapPoint point, int radius) {
        lat = point.lat;
        lng = point.lng;
        this.radius = radius;
    }

    @Override
    public int getType() {
        return 806;
    }
}
