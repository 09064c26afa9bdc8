package unnamed;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Keeps bookings soonest pickup first by re-sorting the whole list after every add.
 */
class SortedOrderList extends ArrayList {
    final OrderListPresenter presenter;

    SortedOrderList(OrderListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public boolean add(Object object) {
        return addAndSort((Order) object);
    }

    public boolean addAndSort(Order order) {
        boolean added = super.add(order);

        Collections.sort(this, SortOrder.BY_PICKUP_TIME);

        return added;
    }
}
