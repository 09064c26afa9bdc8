/*
 * Callbacks a sectioned order list view uses: section and row counts, binding, clicks, back, and
 * loading more through showMore.
 */
package unnamed;

public interface OrderListController extends ProcessorCallback {
    void onBackClicked();

    int getSectionSize(int section);

    void bindHeader(int section, OrderSectionHeaderView headerView);

    void onOrderClicked(ItemPosition position);

    void bindItem(ItemPosition position, OrderItemView itemView);

    int getSectionCount();

    void showMore();
}
