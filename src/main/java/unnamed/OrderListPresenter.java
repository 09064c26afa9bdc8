/*
 * Shows orders in at most two sections: scheduled bookings sorted by pickup time, always at key 0,
 * and recent orders sorted by creation time after them. Pages load through loadTask and
 * OrdersLoadCallback, which feeds addToSections and records nextPageTime for showMore; live add,
 * change and remove events keep the sections current. Section keys run from 0 without gaps, which
 * removeFromSections restores after dropping an empty section. Each insert or delete is reported
 * to the view as section indexes and row positions. A non-null loadTask means a load is running,
 * which turns on the working state and hides the empty text.
 */
package unnamed;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

public class OrderListPresenter extends BasePresenter<OrderListView>
        implements OrderListController {
    /**
     * Keys run 0..n-1 with no gaps, and addToSections keeps one list of each type at most.
     */
    private HashMap<Integer, List<Order>> sections = new HashMap<>();
    /**
     * Non-null only while a load runs; OrdersLoadCallback sets it back to null.
     */
    Maybe<List<Order>> loadTask;
    /**
     * -1 before any load, 0 after a load returned nothing, otherwise the earliest sort time loaded
     * so far.
     */
    long nextPageTime = -1;
    /**
     * Set in onStart; until then onOrderChanged ignores every event.
     */
    private boolean active;
    /**
     * Orders admitted through onOrderAdded; only these are followed by onOrderChanged.
     */
    private HashSet<Order> visibleOrders = new HashSet<>();

    public OrderListPresenter(PresenterContext context) {
        super(context);
    }

    @Override
    public void onOrderAdded(Order order) {
        super.onOrderAdded(order);

        // Only scheduled orders are added from live events.
        if (isScheduled(order)) {
            visibleOrders.add(order);

            addToSections(order);
        }
    }

    @Override
    public void onOrderChanged(Order order) {
        super.onOrderChanged(order);

        if (!active || !visibleOrders.contains(order)) {
            return;
        }

        // A finished order leaves the list. A non-future order is re-added so addToSections places
        // it by its current status; it stays in visibleOrders, so it leaves the list when it ends.
        if (OrderStatuses.isFinished(order.getStatus())) {
            visibleOrders.remove(order);

            removeFromSections(order);
        } else if (!OrderStatuses.isFuture(order.getStatus())) {
            removeFromSections(order);
            addToSections(order);
        }
    }

    @Override
    public void onOrderRemoved(Order order) {
        super.onOrderRemoved(order);

        if (visibleOrders.remove(order)) {
            removeFromSections(order);
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        active = true;
    }

    @Override
    public int getSectionCount() {
        logCall("getSectionCount");

        return sections.size();
    }

    @Override
    public int getSectionSize(int section) {
        logCall("getSectionSize");

        // section must be an existing key, 0..getSectionCount()-1; any other key has no list.
        return sections.get(section).size();
    }

    @Override
    public void bindItem(ItemPosition position, OrderItemView itemView) {
        logEvent(true, "initOrderView", position, itemView);

        if (isAttached()) {
            Order order = sections.get(position.section).get(position.row);
            itemView.setTitle(order.describe(false,
                    true).getTitle());

            String subtitle;
            // Pending orders show their pickup description, others their formatted pickup time.
            if (order.isPending()) {
                subtitle = order.getPickupDescription();
            } else {
                subtitle = getTimeFormatter().format(order.getPickupTime());
            }

            itemView.setSubtitle(subtitle);
        }
    }

    @Override
    public void bindHeader(int section, OrderSectionHeaderView headerView) {
        logEvent(true, "initHeaderItem", section, headerView);

        if (isAttached()) {
            String title;
            OrderSection headerType;

            // The header follows the list's type, not its key: a SortedOrderList is the
            // planned-trips section.
            if (sections.get(section) instanceof SortedOrderList) {
                title = getBookingStrings().plannedTrips();
                headerType = OrderSection.SCHEDULE;
            } else {
                title = getBookingStrings().recentOrders();
                headerType = OrderSection.RECENT;
            }

            headerView.setTitle(title);
            headerView.setSection(headerType);
        }
    }

    @Override
    public void showMore() {
        logCall("showMore");

        // Example: with nextPageTime 1000 it loads from time 999, just before the oldest order
        // shown. A value of 0 or -1 loads nothing.
        if (isAttached() && nextPageTime > 0) {
            loadOrders(nextPageTime - 1);
        }
    }

    @Override
    public void onOrderClicked(ItemPosition position) {
        logEvent(true, "orderClicked", position);

        Order order = sections.get(position.section).get(position.row);
        // Only recent-order pages can drop the order from this list when they return. A running
        // order opens its live page.
        if (OrderStatuses.isFuture(order.getStatus())) {
            openFutureOrderPage(order);
        } else if (OrderStatuses.isActive(order.getStatus())) {
            openPage(new OrderPageFactory(this, order));
        } else {
            Maybe<RecentOrderPage> waitPage = openRecentOrderPage(order);
            if(waitPage != null) {
                waitPage.addListener(new OrderRemoveCallback(this, order));
            }
        }
    }

    @Override
    public void onBackClicked() {
        logEvent(true, "backClicked");

        finish();
    }

    @Override
    public Transition getTransition() {
        return Transition.TO_BOTTOM;
    }

    @Override
    public void onUnbind() {
        super.onUnbind();

        // Nulling the task lets a later onBind start a new load, since loadOrders does nothing
        // while a task is set.
        if (loadTask != null) {
            loadTask.cancel();
            loadTask = null;
        }
    }

    @Override
    protected void onBind() {
        // -1 asks for the first page; the load starts before super.onBind runs.
        loadOrders(-1);

        super.onBind();
    }

    @Override
    protected void onViewAttached(OrderListView view) {
        super.onViewAttached(view);

        updateWorkingState();
        updateEmptyState();
    }

    private boolean isScheduled(Order order) {
        // Pending and either upcoming or ASSIGNED.
        return order.isPending() && (OrderStatuses.isUpcoming(order.getStatus()) ||
                order.getStatus() == OrderStatus.ASSIGNED);
    }

    private void loadOrders(long time) {
        // At most one load at a time; a call made while one is running is dropped.
        if (loadTask == null) {
            OrderRepository repository =
                    (OrderRepository) getComponent();

            loadTask = repository.getOrders(time);
            updateWorkingState();
            updateEmptyState();
            loadTask.addListener(new OrdersLoadCallback(this));
        }
    }

    final void addToSections(Order order) {
        // Example: with sections {0: recent}, a scheduled order moves the recent list to key 1,
        // puts a new scheduled list at 0, and reports section 0 plus row (0, i). A future order
        // that is not scheduled matches neither branch and is not added.
        int addedSectionIndex = -1;
        List<Order> section;
        ItemPosition addedPosition = null;
        if (isScheduled(order)) {
            section = sections.get(0);

            if(section == null) {
                section = new SortedOrderList(this);
                sections.put(0, section);
                addedSectionIndex = 0;
            } else if (section instanceof CreatedTimeSortedList) {
                // the recent section moves down to make room for the scheduled one
                sections.put(1, section);

                section = new SortedOrderList(this);
                sections.put(0, section);
                addedSectionIndex = 0;
            }

            // A duplicate is skipped, and then no insert is reported.
            if (!section.contains(order)) {
                section.add(order);

                addedPosition = new ItemPosition(0, section.indexOf(order));
            }
        } else if (!OrderStatuses.isFuture(order.getStatus())) {
            int index = -1;
            CreatedTimeSortedList recentSection = null;
            for (HashMap.Entry<Integer, List<Order>> entry :
                    sections.entrySet()) {
                if (entry.getValue() instanceof CreatedTimeSortedList) {
                    recentSection =
                            (CreatedTimeSortedList) entry.getValue();
                    index = entry.getKey();
                    break;
                }
            }

            if (recentSection == null) {
                // A new recent section takes the next key: 1 if a scheduled section exists,
                // otherwise 0.
                index = sections.size();
                recentSection = new CreatedTimeSortedList(this);
                sections.put(index, recentSection);

                addedSectionIndex = index;
            }

            if (!recentSection.contains(order)) {
                recentSection.addSorted(order);

                addedPosition =
                        new ItemPosition(index,
                                recentSection.indexOf(order));
            }
        }
        updateEmptyState();

        // The view is told only when a row was added; addedSections stays null when no section was
        // created.
        if (getView() != null && addedPosition != null) {
            List<Integer> addedSections =
                    ( addedSectionIndex >= 0 ? Collections.singletonList
                            (addedSectionIndex) : null );

            List<ItemPosition> addedItems =
                    Collections.singletonList(addedPosition);

            logEvent("insertItems", addedSections, addedItems);
            getView().insertItems(addedSections,
                    addedItems);
        }
    }

    final void removeFromSections(Order order) {
        // Example: with {0: [S], 1: [R1, R2]}, removing S drops key 0, moves key 1 to 0, and
        // reports section 0 deleted with no rows. Removing R1 instead reports row (1, 0).
        int emptySection = -1;
        ItemPosition removedPosition = null;
        for (HashMap.Entry<Integer, List<Order>> entry :
                sections.entrySet()) {
            List<Order> section = entry.getValue();
            int index = section.indexOf(order);
            if (index < 0) {
                continue;
            }

            // Removing the last order drops the whole section instead of one row.
            if (section.size() == 1) {
                emptySection = entry.getKey();
                sections.remove(emptySection);
            } else {
                removedPosition = new ItemPosition(entry.getKey(), index);

                section.remove(index);
            }

            // Only the first section holding the order is changed.
            break;
        }

        if (emptySection >= 0) {
            // shift the following sections up to close the gap
            Map<Integer, List<Order>> copy = new HashMap<>();
            for (HashMap.Entry<Integer, List<Order>> entry :
                    sections.entrySet()) {
                int index = entry.getKey();
                if (index > emptySection) {
                    index--;
                }

                copy.put(index, entry.getValue());
            }

            sections = (HashMap<Integer, List<Order>>) copy;
        }

        updateEmptyState();

        if (getView() != null && (removedPosition != null || emptySection
                >= 0)) {
            List<Integer> removedSections =
                    (emptySection < 0 ? null :
                            Collections.singletonList(emptySection));

            List<ItemPosition> removedItems =
                    (removedPosition == null ? null : Collections
                            .singletonList(removedPosition));

            logEvent("deleteItems", removedSections, removedItems);
            getView().deleteItems(removedSections,
                    removedItems);
        }
    }

    private Maybe<RecentOrderPage> openRecentOrderPage(Order order) {
        return openPage(new RecentOrderPageProvider(this, order));
    }

    private Maybe<FutureOrderPage> openFutureOrderPage(Order order) {
        return openPage(new FutureOrderPageProvider(this, order));
    }

    final void updateWorkingState() {
        if (getView() != null) {
            logEvent("setWorking", this.loadTask != null);
            getView().setWorking(this.loadTask != null);
        }
    }

    final void updateEmptyState() {
        if (getView() != null) {
            // The empty text shows only when no load is running and no section exists.
            boolean showEmptyState = this.loadTask == null && this.sections
                    .isEmpty();

            logEvent("setVisibleNoOrdersText", showEmptyState);
            getView().setVisibleNoOrdersText(showEmptyState);
        }
    }
}
