/*
 * A plain data holder for a driver that a search found.
 */
package unnamed;

/**
 * A driver the server found for a search request: who, where the driver is now, and the price of
 * the ride with this driver.
 */
public class Driver {

    public EntityId id;
    public String name;
    public GeoFix origin;
    /**
     * The price of the ride with this driver, as a Money value.
     */
    public Money price;

    public EntityId getId() {
        return id;
    }

    /**
     * Where the driver is when found; the estimates measure from here to the pickup.
     */
    public GeoFix getOrigin() {
        return origin;
    }
}
