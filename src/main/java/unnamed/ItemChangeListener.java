package unnamed;

/**
 * Hears the stops of the ride change.
 */
public interface ItemChangeListener {

    /**
     * @param tabIndex the stop's index: 0 for the pickup, 1 for the dropoff
     * @param item     the stop now, or null when it was removed
     */
    void onItemChanged(int tabIndex, ItemSource item, ItemPrediction prediction);
}
