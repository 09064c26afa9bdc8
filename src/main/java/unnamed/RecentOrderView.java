/*
 * Declares what a past order's screen can be told beyond every order page: how the ride ended, its
 * cost, length and time, pickup, drop-off, driver and vehicle class, all as ready text except the
 * outcome and the two numbers.
 */
package unnamed;

/**
 * A past order's screen: how it ended, what it cost, its route, driver and class.
 */
public interface RecentOrderView extends OrderPageView {

    /**
     * The ride took place (true) or was cancelled.
     */
    void setSucceeded(boolean succeeded);

    /**
     * Takes the cost as text already formatted for display.
     */
    void setTotalCost(String cost);

    /**
     * The trip's length in meters and time in milliseconds; 0 when not known.
     */
    void setDistanceAndDuration(long distance, long duration);

    void setPickup(String pickup);

    void setDropoff(String dropoff);

    void setDriverInfo(String driver);

    void setVehicleClass(String vehicleClass);
}
