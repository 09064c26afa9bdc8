/*
 * Holds the order stream a summary subscribes to and passes it on unchanged.
 */
package unnamed;

import io.reactivex.Observable;

/**
 * What an order's summary shows: the order, each time it changes.
 */
public class SummarySource {

    private final Observable<Order> orders;

    public SummarySource(Observable<Order> orders) {
        this.orders = orders;
    }

    public Observable<Order> getOrders() {
        return orders;
    }
}
