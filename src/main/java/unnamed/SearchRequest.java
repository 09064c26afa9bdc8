/*
 * A mutable data holder: callers set its public fields directly, and priceEstimate holds the
 * estimate that answers a search. getPoint reads route points by position without failing on a
 * missing or short list.
 */
package unnamed;

import java.util.List;

/**
 * What the booking asks drivers for, as the server takes it: the route points (the pickup first,
 * then the dropoff, if any), the service class, the payment types (legs) and the cards to pay
 * with (stops), the pickup time (0 for now) with its time zone offset, the coupon to apply
 * (transferFrom, with its campaign in transferTo), the notes for the driver (name), the
 * promotions (extras), the index of the request and the tip. The server answers a search with
 * the price estimate of the route.
 */
public class SearchRequest {

    public List<RoutePoint> points;
    public VehicleType vehicleType;
    public ServiceFilter serviceFilter;
    public List<PaymentType> legs;
    public int index;
    public Long timestamp;
    public Long offset;
    public List<EntityId> stops;
    public EntityId transferFrom;
    public List<EntityId> transferTo;
    public String name;
    public List<RouteExtra> extras;
    public double tips;
    public PriceEstimate priceEstimate;

    /**
     * @return the route point at index, or null when the route has none there
     */
    public RoutePoint getPoint(int index) {
        // A null list or an index past the end gives null; for example, with points [pickup],
        // getPoint(1) is null. Only the upper bound is checked, so the index must not be negative.
        return points != null && index < points.size() ? points.get(index) : null;
    }
}
