package unnamed;

/**
 * Which set of booking summary titles a summary takes: those of a booking being made, or those of
 * an order.
 */
public enum ResourceKey {
    BOOKING,
    ORDER
}
