/*
 * A plain data holder for a driver's coordinates and busy flag.
 */
package unnamed;

/**
 * Where a driver is, and whether the driver is free for a new order.
 */
public class DriverPosition {

    public String id;
    public double lat;
    public double lng;
    public boolean busy;

    /**
     * Leaves id null, the coordinates at 0 and busy false.
     */
    public DriverPosition() {
    }

    public DriverPosition(String id, double lat, double lng, boolean busy) {
        this.id = id;
        this.lat = lat;
        this.lng = lng;
        this.busy = busy;
    }
}
