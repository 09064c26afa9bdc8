package unnamed;

/**
 * What the app knows of the device it runs on; the map and booking screens read it.
 */
public interface DeviceInfo {
}
