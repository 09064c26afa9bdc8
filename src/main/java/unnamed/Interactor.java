package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The booking's waypoints: the pickup at index 0, then the dropoff. Listeners hear each change of
 * a waypoint, and a new listener hears the waypoints there are.
 */
public class Interactor {

    private final List<DriverItem> items = new ArrayList<>();
    private final List<ItemChangeListener> listeners = new CopyOnWriteArrayList<>();

    public int size() {
        return items.size();
    }

    public DriverItem get(int index) {
        return items.get(index);
    }

    public void add(DriverItem item) {
        items.add(item);
        notifyChanged(items.size() - 1);
    }

    /**
     * Replaces the waypoint at index; index size() adds one.
     */
    public void set(int index, DriverItem item) {
        if (index == items.size()) {
            add(item);
        } else {
            items.set(index, item);
            notifyChanged(index);
        }
    }

    /**
     * Removes the waypoint at index; the ones after it move up.
     */
    public void remove(int index) {
        items.remove(index);
        for (int i = index; i <= items.size(); i++) {
            notifyChanged(i);
        }
    }

    public void clear() {
        int size = items.size();
        items.clear();
        for (int i = 0; i < size; i++) {
            notifyChanged(i);
        }
    }

    public void addListener(ItemChangeListener listener) {
        listeners.add(listener);
        for (int i = 0; i < items.size(); i++) {
            tell(listener, i);
        }
    }

    public void removeListener(ItemChangeListener listener) {
        listeners.remove(listener);
    }

    private void notifyChanged(int index) {
        for (ItemChangeListener listener : listeners) {
            tell(listener, index);
        }
    }

    private void tell(ItemChangeListener listener, int index) {
        DriverItem item = index < items.size() ? items.get(index) : null;
        ItemPrediction prediction = item != null && item.isResolving() ? ItemPrediction.RESOLVING : ItemPrediction.RESOLVED;
        listener.onItemChanged(index, item, prediction);
    }
}
