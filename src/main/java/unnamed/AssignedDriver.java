/*
 * A read-only view of an order's driver. Package code fills the package-private fields and only
 * getters are exposed, so every field stays null until it is set.
 */
package unnamed;

/**
 * The driver of an order: who, where the driver is, the phone and the car.
 */
public class AssignedDriver {

    EntityId id;
    String name;
    String phone;
    String carInfo;
    GeoFix location;

    public EntityId getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getCarInfo() {
        return carInfo;
    }

    /**
     * Where the driver is now, or null while it is not known.
     */
    public GeoFix getLocation() {
        return location;
    }
}
