/*
 * Turns a stream of orders into a stream of routes, one per emitted order, each from a fixed start
 * to that order's pickup.
 */
package unnamed;

import io.reactivex.Observable;

/**
 * The routes of an order's map: from a driver to the pickup, as the order changes.
 */
public class RouteSource {

    private final Observable<Order> orders;

    public RouteSource(Observable<Order> orders) {
        this.orders = orders;
    }

    /**
     * The route from the point to the order's pickup, each time the order changes.
     */
    public Observable<RouteResult> routeToPickup(GeoFix from) {
        // If an order's pickup is null, through drops it and that route holds only the start
        // point.
        return orders.map(order -> RouteResult.through(from, order.getPickupLocation()));
    }
}
