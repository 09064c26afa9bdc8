package unnamed;

import java.util.List;

/**
 * The passenger's session as the pickup and order screens use it: the session's storage and
 * server calls, the formatter of address rows, the map's services, and the order history.
 */
public interface OrderRepository extends SessionHost, FormatterProvider {

    /**
     * The drivers within the radius of the point, in meters.
     */
    Maybe<List<DriverPosition>> findDrivers(MapPoint point, int radius);

    /**
     * One page of the passenger's order history, newest first: the orders sorted before
     * beforeSortTime, or the newest when it is -1. An empty page ends the history.
     */
    Maybe<List<Order>> getOrders(long beforeSortTime);
}
