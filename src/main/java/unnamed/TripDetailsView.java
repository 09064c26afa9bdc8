/*
 * The view side of TripDetailsPage, one setter per line of the screen.
 */
package unnamed;

/**
 * The trip details screen: the driver, the car, the phone, the route, the payment and the coupon.
 */
public interface TripDetailsView extends OrderPageView {

    /**
     * TripDetailsPage passes null for this, the car and the phone when no driver is assigned.
     */
    void setDriverInfo(String driver);

    void setCarInfo(String car);

    void setPhone(String phone);

    void setPickup(String pickup);

    void setDropoff(String dropoff);

    void setPaymentText(String payment);

    void setCouponText(String coupon);
}
