package unnamed;

import java.util.List;

/**
 * The passenger's session as the order screens use it.
 */
public interface OrderRepository {

    /**
     * One page of the passenger's order history, newest first: the orders sorted before
     * beforeSortTime, or the newest when it is -1. An empty page ends the history.
     */
    Maybe<List<Order>> getOrders(long beforeSortTime);
}
