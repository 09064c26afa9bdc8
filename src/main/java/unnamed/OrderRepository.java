package unnamed;

import java.util.List;

/**
 * The passenger's session as the order screens and the pickup screen use it: the session's
 * storage and server calls, the passenger's orders, the formatter of address rows, and the map's
 * services.
 */
public interface OrderRepository extends SessionHost, FormatterProvider {

    /**
     * One page of the passenger's order history, newest first: the orders sorted before
     * beforeSortTime, or the newest when it is -1. An empty page ends the history.
     */
    Maybe<List<Order>> getOrders(long beforeSortTime);

    /**
     * The drivers within the radius of the point, in meters.
     */
    Maybe<List<DriverPosition>> findDrivers(MapPoint point, int radius);

    /**
     * The region of the point, and whether the service is offered there.
     */
    Maybe<RegionInfoContainer> getRegionInfo(MapPoint point);
}
