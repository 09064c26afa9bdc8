/*
 * Holds a static helper that scans a list of orders by sort time; it is never instantiated.
 */
package unnamed;

import java.util.List;

/**
 * Picks orders out of a list.
 */
public final class OrderSelector {

    private OrderSelector() {
    }

    /**
     * The order sorted first in time, the first of them if several are; null for no orders.
     */
    public static Order earliest(List<Order> orders) {
        Order earliest = null;
        for (Order order : orders) {
            // Strict less-than keeps the first of equal times. Example: sort times 5, 3, 3 give
            // the second order. An empty list returns null.
            if (earliest == null || order.getSortTime() < earliest.getSortTime()) {
                earliest = order;
            }
        }
        return earliest;
    }
}
