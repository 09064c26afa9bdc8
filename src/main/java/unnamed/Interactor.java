/*
 * Keeps an ordered list of waypoint items and the last own position, and pushes changes two ways.
 * Each ItemChangeListener gets onItemChanged for every index whose item changed, and the
 * DispatchController gets refresh when the search point may have moved. getSearchPoint reads that
 * point back: the first item's point, else the position.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The stops of the ride being booked, the pickup first, and the own position. Listeners hear each
 * stop that changes; the dispatch hears the pickup change, so that it looks for drivers there.
 */
public class Interactor {

    private final OrderRepository repository;
    private final List<WaypointItem> items = new ArrayList<>();
    /**
     * Copy-on-write, so a listener may add or remove listeners during a notification loop.
     */
    private final List<ItemChangeListener> listeners = new CopyOnWriteArrayList<>();
    private DispatchController callback;
    private Eligibility position;

    /**
     * @param clock      the time source, which the stops do not need
     * @param deviceInfo the device, which the stops do not need
     * @param repository the session, whose map services the dispatch asks
     */
    public Interactor(Clock clock, DeviceInfo deviceInfo, OrderRepository repository) {
        this.repository = repository;
    }

    public OrderRepository getRepository() {
        return repository;
    }

    public void setCallback(DispatchController callback) {
        this.callback = callback;
    }

    public void addListener(ItemChangeListener listener) {
        listeners.add(listener);
        // A new listener is replayed every current stop at once, so it starts in step with the
        // list.
        for (int i = 0; i < items.size(); i++) {
            listener.onItemChanged(i, items.get(i), items.get(i).prediction);
        }
    }

    public void removeListener(ItemChangeListener listener) {
        listeners.remove(listener);
    }

    public int size() {
        return items.size();
    }

    public WaypointItem get(int index) {
        return items.get(index);
    }

    public void add(WaypointItem item) {
        items.add(item);
        notifyChanged(items.size() - 1);
    }

    /**
     * Puts the stop at the index: it replaces the stop there, or follows the last one.
     */
    public void set(int index, WaypointItem item) {
        // An index at or past the end appends: set(5, x) on two stops stores x at index 2 and
        // reports index 2. A negative index throws from the list.
        if (index < items.size()) {
            items.set(index, item);
        } else {
            items.add(item);
            index = items.size() - 1;
        }
        notifyChanged(index);
    }

    /**
     * Removes the stop at the index; the stops after it move up.
     */
    public void remove(int index) {
        int count = items.size();
        items.remove(index);
        // Every index from the removed one to the old last is reported, the old last with null:
        // removing 1 from [A, B, C] reports 1 as C and 2 as null.
        for (int i = index; i < count; i++) {
            WaypointItem item = i < items.size() ? items.get(i) : null;
            for (ItemChangeListener listener : listeners) {
                listener.onItemChanged(i, item, item != null ? item.prediction : null);
            }
        }
        if (index == 0 && callback != null) {
            callback.refresh();
        }
    }

    public void clear() {
        int count = items.size();
        items.clear();
        for (int i = 0; i < count; i++) {
            for (ItemChangeListener listener : listeners) {
                listener.onItemChanged(i, null, null);
            }
        }
        // Any non-empty clear refreshes, since the search point falls back to the position or
        // null.
        if (count > 0 && callback != null) {
            callback.refresh();
        }
    }

    /**
     * Keeps the own position, where drivers are looked for while there is no pickup yet.
     */
    public void update(Eligibility position) {
        // Only the first position after construction or reset refreshes, and only when there are
        // no stops. Later moves do not trigger a search, and with a pickup the position is unused.
        boolean first = this.position == null;
        this.position = position;
        if (first && items.isEmpty() && callback != null) {
            callback.refresh();
        }
    }

    /**
     * Forgets the own position, as when it comes from another source now.
     */
    public void reset() {
        position = null;
    }

    /**
     * @return the pickup's point, else the own position, else null
     */
    public MapPoint getSearchPoint() {
        return !items.isEmpty() ? items.get(0).point : position != null ? position.location : null;
    }

    private void notifyChanged(int index) {
        WaypointItem item = items.get(index);
        for (ItemChangeListener listener : listeners) {
            listener.onItemChanged(index, item, item.prediction);
        }
        // Changes past index 0 leave the search point alone, so only listeners hear them.
        if (index == 0 && callback != null) {
            callback.refresh();
        }
    }
}
