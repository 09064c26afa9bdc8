/*
 * Holds the single key, ORDER, that ResourceProvider.getStrings takes; RouteData gives the same
 * titles for any key.
 */
package unnamed;

/**
 * Which set of booking summary titles a summary takes: those of an order.
 */
public enum ResourceKey {
    ORDER
}
