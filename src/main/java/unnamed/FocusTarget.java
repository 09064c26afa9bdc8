package unnamed;

/**
 * Where the app turns when a page has done its work.
 */
public enum FocusTarget {
    /**
     * The pickup on the map, to book again.
     */
    PICKUP_LOCATION
}
