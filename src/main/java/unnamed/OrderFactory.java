/*
 * Orders a ride again for the order its OrderSource currently holds. It reads the passenger's
 * stored default tip and hands the rest to OrderStore.orderAgain.
 */
package unnamed;

/**
 * Makes a new order on the server from an order whose search ran out: the same ride with the same
 * service class, for now.
 */
public class OrderFactory {

    private final OrderStore orders;
    private final KeyValueStore preferences;
    private final OrderSource source;

    public OrderFactory(OrderStore orders, KeyValueStore preferences, OrderSource source) {
        this.orders = orders;
        this.preferences = preferences;
        this.source = source;
    }

    /**
     * Orders the ride again in the service class. The new order's tip is the passenger's default tip, if one is set,
     * else the old order's.
     *
     * @return the new order's id, or null when the server refused
     */
    public Maybe<EntityId> create(RequestParams params) {
        // The order is read at call time, so a source that has moved on to another order repeats
        // that one instead.
        Order order = source.getOrder();
        String defaultTip = preferences.get(TipsPage.DEFAULT_TIP_KEY);
        // The stored tip is a string parsed as a fraction: "0.15" gives 0.15. A stored value that
        // is not a number makes parseDouble throw NumberFormatException.
        return orders.orderAgain(order, params, defaultTip != null ? Double.parseDouble(defaultTip) : order.getTipPercent());
    }
}
