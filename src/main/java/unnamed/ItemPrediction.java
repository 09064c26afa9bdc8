package unnamed;

/**
 * What is known of a waypoint's address: it is being looked up, or the lookup is over (with or
 * without an address found).
 */
public enum ItemPrediction {
    RESOLVING,
    RESOLVED
}
