package unnamed;

/**
 * Hears the pin of the pickup screen's map settle on a point.
 */
public interface CoordinatorListener {

    /**
     * @param byUser whether the user moved the map there, rather than the screen itself
     */
    void onPinMoved(MapPoint pin, boolean byUser);
}
