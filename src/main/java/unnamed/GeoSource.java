package unnamed;

/**
 * Where the own position comes from.
 */
public enum GeoSource {
    /** The device's location providers. */
    DEVICE,
    /** A simulated drive around the device's position. */
    SIMULATED
}
