/*
 * Classifies a tariff by when its rides may be booked.
 */
package unnamed;

/**
 * Which rides a tariff takes: only rides for now, only rides booked for later, or both. UNKNOWN
 * when nothing tells.
 */
public enum BookingMode {
    INSTANT_ORDERS_ONLY,
    FUTURE_ORDERS_ONLY,
    ALL_ORDERS,
    UNKNOWN
}
