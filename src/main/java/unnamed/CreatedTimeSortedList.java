/*
 * The type of the recent-orders section, which OrderListPresenter tells apart by instanceof
 * checks.
 */
package unnamed;

class CreatedTimeSortedList extends SortedList<Order> {
    final OrderListPresenter presenter;

    CreatedTimeSortedList(OrderListPresenter presenter) {
        super(SortOrder.BY_CREATED_TIME);
        this.presenter = presenter;
    }
}
