/*
 * Finishes one order load. It clears loadTask so the next load may run. On success it adds each
 * order to the sections and stores the earliest sort time as nextPageTime. On failure the sections
 * and nextPageTime are left as they were.
 */
package unnamed;

import java.util.List;

class OrdersLoadCallback implements MaybeConsumer<List<Order>> {
    final OrderListPresenter presenter;

    OrdersLoadCallback(OrderListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResult(Maybe<List<Order>> input) {
        presenter.loadTask = null;
        presenter.updateWorkingState();
        if (input.isSuccess()) {
            List<Order> orders = input.getResult();

            if (orders.isEmpty()) {
                // 0 makes showMore load nothing more.
                presenter.nextPageTime = 0;
            } else {
                // Example: sort times 500, 300 and 800 give nextPageTime 300, so showMore next
                // loads from 299.
                long minTime = OrderSelector.earliest(orders).getSortTime();
                for (Order order : orders) {
                    presenter.addToSections(order);
                    minTime = order.getSortTime() < minTime ? order.getSortTime()
                            : minTime;
                }

                presenter.nextPageTime = minTime;
            }
        }

        // Runs after the orders are added, so the empty text reflects the loaded page.
        presenter.updateEmptyState();
    }
}
