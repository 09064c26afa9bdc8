package unnamed;

/**
 * Hears the changes of the booking's waypoints.
 */
public interface ItemChangeListener {

    /**
     * @param tabIndex which waypoint changed: 0 the pickup, 1 the dropoff
     * @param item     the waypoint now, or null when it was removed
     */
    void onItemChanged(int tabIndex, ItemSource item, ItemPrediction prediction);
}
