/*
 * Every method has an empty default, so a listener overrides only the events it needs; the pickup
 * waypoint presenter calls them as its lookups end.
 */
package unnamed;

/**
 * Hears what the pickup waypoint learns of its point.
 */
public interface PickupWaypointListener {

    /**
     * The user chose the pickup: on the map, from a search or from the saved places.
     */
    default void onWaypointSet() {
    }

    /**
     * The shown presenter passes null when the region lookup failed.
     */
    default void onRegionChanged(RegionInfoContainer region) {
    }

    /**
     * @param timezone the zone's id and its offset from UTC, in milliseconds; a null id while
     *                 the zone is not known
     */
    default void onTimezoneChanged(Pair<String, Long> timezone) {
    }
}
