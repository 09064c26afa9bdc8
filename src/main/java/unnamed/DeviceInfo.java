package unnamed;

/**
 * What the app knows of the device it runs on; the map and booking screens read it.
 */
public interface DeviceInfo {

    /**
     * The device's language, such as "en".
     */
    String getLanguage();

    /**
     * Finds the address at a point.
     *
     * @param language the language of the address; null for the device's
     */
    Maybe<Address> resolveAddress(MapPoint location, String language);
}
