package unnamed;

/**
 * Where the own position comes from.
 */
public enum GeoSource {
}
