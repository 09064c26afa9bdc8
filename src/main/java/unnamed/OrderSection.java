/*
 * Header kinds used by bindHeader: SCHEDULE for planned trips, RECENT for recent orders.
 */
package unnamed;

public enum OrderSection {
    SCHEDULE,
    RECENT;
}
