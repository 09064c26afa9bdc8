/*
 * Links a page's order to the notification tracker. setOrder replaces the order the getters read,
 * and ready records whether the page is on screen.
 */
package unnamed;

/**
 * An order as its page shows it, for the notification tracker: the order's id (the tag of its
 * push notifications) and status, and whether the page is on screen (ready). A step that waits
 * for the page to show registers as the listener; it is told once the page shows.
 */
public class OrderDataModel {

    private Order order;
    private boolean ready;
    private DataModelListener listener;

    public OrderDataModel(Order order) {
        this.order = order;
    }

    public void setOrder(Order order) {
        this.order = order;
    }

    public EntityId getOrderId() {
        // Reads through the current order, so a model with a null order throws on this call.
        return order.getOrderId();
    }

    public OrderStatus getStatus() {
        return order.getStatus();
    }

    public boolean isReady() {
        return ready;
    }

    /**
     * Becoming ready tells the listener.
     */
    public void setReady(boolean ready) {
        this.ready = ready;
        // Every setReady(true) calls the listener, even when the model was already ready. false
        // never calls it. A listener set after the page became ready hears nothing until the next
        // setReady(true).
        if (ready && listener != null) {
            listener.onReady();
        }
    }

    public DataModelListener getListener() {
        return listener;
    }

    public void setListener(DataModelListener listener) {
        this.listener = listener;
    }
}
