/*
 * Filled by FutureOrderPage's show. The page passes ready text except for the pickup time and the
 * cancel flag, and passes null for an unassigned driver or a missing class.
 */
package unnamed;

/**
 * A booked order's screen: when, the route, the class, the driver once assigned, the fare, and
 * the button that cancels the booking.
 */
public interface FutureOrderView extends OrderPageView {

    /**
     * The pickup time, in milliseconds.
     */
    void setPickupTime(long time);

    void setPickup(String pickup);

    void setDropoff(String dropoff);

    void setDriverInfo(String driver);

    void setVehicleClass(String vehicleClass);

    void setCost(String cost);

    void setCancelVisible(boolean visible);
}
