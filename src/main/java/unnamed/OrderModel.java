/*
 * Holds the order a page follows in a BehaviorSubject. getOrder, the data stream, and the route
 * and summary sources all read the same latest value. setOrder pushes a change; followNext
 * switches to another order at once if the store knows it, or else when onOrderAdded reports it.
 */
package unnamed;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

import java.util.Collections;
import java.util.Set;

/**
 * The model of a page about one order: the order as it changes (its data stream gives the latest
 * at once), and the sources of its route and summary.
 */
public class OrderModel implements OrderSource, DataSource<Order> {

    private final OrderStore orderStore;
    /**
     * A BehaviorSubject replays its latest order to each new subscriber. It is seeded in the
     * constructor, so getOrder never starts empty.
     */
    private final BehaviorSubject<Order> updates = BehaviorSubject.create();
    private EntityId nextOrderId;

    public OrderModel(Order order, OrderStore orderStore) {
        this.orderStore = orderStore;
        updates.onNext(order);
    }

    @Override
    public Order getOrder() {
        return updates.getValue();
    }

    /**
     * The page follows this order from now on, or tells that its order changed.
     */
    public void setOrder(Order order) {
        updates.onNext(order);
    }

    /**
     * The model follows the order with this id, made to take its order's place, as soon as the
     * app knows it.
     */
    public void followNext(EntityId orderId) {
        // Looks up the store first, since the new order may already be known.
        Order known = orderStore.getOrder(orderId);
        if (known != null) {
            setOrder(known);
        } else {
            // Only one pending id is kept; a second call before the first order arrives replaces
            // it.
            nextOrderId = orderId;
        }
    }

    /**
     * Follows the order the app just learned of if it is the one followNext waits for.
     */
    void onOrderAdded(Order order) {
        // The added order's id is compared against the pending one, and the pending id is cleared
        // before switching, so the switch happens once.
        if (order.getOrderId().equals(nextOrderId)) {
            nextOrderId = null;
            setOrder(order);
        }
    }

    public OrderStore getOrderStore() {
        return orderStore;
    }

    @Override
    public Observable<Order> getDataStream() {
        return updates;
    }

    @Override
    public Observable<Set<String>> getStateStream() {
        // Always a single empty set: this model reports no states.
        return Observable.just(Collections.<String>emptySet());
    }

    /**
     * The order's route, as its updates come.
     */
    public RouteSource getRouteSource() {
        // Each call builds a new source over the same subject, so every source sees the same
        // changes.
        return new RouteSource(updates);
    }

    /**
     * The order's summary: the order itself, as it changes.
     */
    public SummarySource getSummarySource() {
        return new SummarySource(updates);
    }
}
