/*
 * Listener for the passenger's order events. Each Order arrives as the one shared object, so
 * listeners see later changes without another event.
 */
package unnamed;

/**
 * Hears the passenger's orders: an order the app learns of, a change of a known order (its one
 * Order object changed in place), and an order removed from the history.
 */
public interface OrderListener extends ActorListener {

    void onOrderAdded(Order order);

    void onOrderChanged(Order order);

    void onOrderRemoved(Order order);
}
