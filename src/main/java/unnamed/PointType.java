package unnamed;

/**
 * What an address row stands for.
 */
public enum PointType {
    /** A found or typed address. */
    ADDRESS_POINT,
    /** A place the user saved. */
    SAVED_POINT,
    /** The point under the map's pin. */
    MAP_POINT
}
