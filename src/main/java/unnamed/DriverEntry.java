/*
 * An immutable pair of a driver id and the driver's location.
 */
package unnamed;

/**
 * A driver shown on the order's map.
 */
public class DriverEntry {

    private final EntityId id;
    private final GeoFix location;

    public DriverEntry(EntityId id, GeoFix location) {
        this.id = id;
        this.location = location;
    }

    public EntityId getId() {
        return id;
    }

    public GeoFix getLocation() {
        return location;
    }
}
