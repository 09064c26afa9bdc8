/*
 * A message carrying a latitude and longitude copied from a MapPoint; getType marks it as 804.
 */
package unnamed;

/**
 * Asks whether the service is offered at a point, type 804; the reply is a ServiceAreaReply.
 */
public class ServiceAreaQuery extends Message {

    public double lat;
    public double lng;

    ServiceAreaQuery() {
    }

    public ServiceAreaQuery(MapPoint point) {
        // The coordinates are copied as doubles, so later changes to the point do not affect the
        // query.
        lat = point.lat;
        lng = point.lng;
    }

    @Override
    public int getType() {
        return 804;
    }
}
