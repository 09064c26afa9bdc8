/*
 * Request message for the passenger's order list; the two fields pick between the active orders
 * and one history page.
 */
package unnamed;

/**
 * Asks the server for the passenger's orders, newest first, answered with an OrderListReply:
 * either the orders that are not over yet, or one page of the history, the orders sorted before
 * the given time (-1 for the first page).
 */
public class OrderListRequest extends Message {

    public boolean activeOnly;
    public long beforeSortTime;

    public OrderListRequest() {
    }

    /**
     * Paging through history passes -1 for the first page, then the sortTime of the last order
     * received. activeOnly true asks only for the orders not over yet.
     */
    public OrderListRequest(boolean activeOnly, long beforeSortTime) {
        this.activeOnly = activeOnly;
        this.beforeSortTime = beforeSortTime;
    }

    @Override
    public int getType() {
        return 1502;
    }
}
