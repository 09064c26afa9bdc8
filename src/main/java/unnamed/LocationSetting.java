package unnamed;

/**
 * A device setting that keeps the own position from being found, or found well.
 */
public enum LocationSetting {
    /** Location services are off. */
    LOCATION_SERVICE,
    /** Location by Wi-Fi networks is off, so the position is coarse. */
    LOCATION_SCAN_WIFI_NETWORKS
}
