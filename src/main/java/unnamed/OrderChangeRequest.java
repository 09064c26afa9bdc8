/*
 * A message the passenger sends about an existing order; action decides which other fields the
 * server reads.
 */
package unnamed;

/**
 * Asks the server to change one of the passenger's orders, answered with a BooleanResult: to
 * cancel it with a cancelled status, to set its tip, to remove it from the history; or to order
 * the same ride again after its search ran out, answered with the new order's OrderMessage (or a
 * false BooleanResult).
 */
public class OrderChangeRequest extends Message {

    public enum Action {
        CANCEL, SET_TIP, REMOVE, ORDER_AGAIN
    }

    public String orderId;
    public Action action;
    /**
     * The cancelled status of a CANCEL.
     */
    public OrderStatus status;
    public String comment;
    /**
     * The tip of a SET_TIP or of the new order of an ORDER_AGAIN, as a fraction of the fare.
     */
    public double tipPercent;
    /**
     * The service class of the new order of an ORDER_AGAIN; null keeps the old order's.
     */
    public RequestParams params;

    public OrderChangeRequest() {
    }

    /**
     * Any other fields keep their defaults (status null, tipPercent 0, params null) until they are
     * set for the action.
     */
    public OrderChangeRequest(String orderId, Action action) {
        this.orderId = orderId;
        this.action = action;
    }

    @Override
    public int getType() {
        // The message type id, next to 1501–1503 used by the other order messages.
        return 1504;
    }
}
