/*
 * The two places the user can go from the confirm screen.
 */
package unnamed;

/**
 * Where the user goes from the confirm screen: back to the step before, or back to the pickup.
 */
public enum NavigationTarget {
    BACK,
    PICKUP_LOCATION
}
