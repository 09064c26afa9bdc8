/*
 * List view driven by OrderListPresenter. A null section or item list passed to insertItems or
 * deleteItems means there are none of that kind.
 */
package unnamed;

import java.util.List;

public interface OrderListView extends BaseView {
    void insertItems(List<Integer> addedSections, List<ItemPosition> addedItems);

    void setVisibleNoOrdersText(boolean showEmptyState);

    void deleteItems(List<Integer> removedSections, List<ItemPosition> removedItems);

    void setWorking(boolean working);
}
