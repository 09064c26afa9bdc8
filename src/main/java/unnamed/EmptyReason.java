/*
 * Reasons an empty list can report: no places found or no addresses found.
 */
package unnamed;

public enum EmptyReason {
    NO_PLACES, NO_ADDRESSES
}
