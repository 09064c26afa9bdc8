/*
 * The wire form of one order. Boxed fields (Long, Double) can be null, while primitives read 0 or
 * false when the server sends nothing. Order and the page models are filled from these fields.
 */
package unnamed;

import java.util.List;

/**
 * The state of one of the passenger's orders, as the server pushes it on each change and lists it
 * in answer to an OrderListRequest. Times are in milliseconds of the server's clock, amounts in
 * the currency's minor unit, distances in meters.
 */
public class OrderMessage extends EntityMessage {

    public String orderId;
    public OrderStatus status;
    /**
     * Booked for a later pickup time.
     */
    public boolean future;
    public long createdTime;
    /**
     * When the ride was booked for, or, for a ride for now, when it was ordered.
     */
    public long pickupTime;
    /**
     * When the assigned driver is due at the pickup.
     */
    public Long startTime;
    /**
     * Nullable like startTime, so each stage of the ride's timeline can be missing.
     */
    public Long arrivalTime;
    public Long transferStartTime;
    public Long endTime;
    /**
     * How long after startTime the passenger may cancel without a fee if the driver is late.
     */
    public long waitTimeout;
    /**
     * How far the driver must be from the passenger and the pickup for a cancel without a fee.
     */
    public double minCancelDistance;
    public double pickupLat;
    public double pickupLng;
    public String pickupAddress;
    /**
     * Boxed, unlike the pickup coordinates, so an order can have no dropoff.
     */
    public Double dropoffLat;
    public Double dropoffLng;
    public String dropoffAddress;
    public VehicleType vehicleType;
    public ServiceFilter serviceFilter;
    /**
     * The currency as text, not a Currency object.
     */
    public String currency;
    /**
     * The fare; 0 while it is not known.
     */
    public long price;
    /**
     * In the minor unit like price.
     */
    public long cancellationFee;
    public boolean tipsAllowed;
    /**
     * The tip as a fraction of the fare: 0.1 is ten percent.
     */
    public double tipPercent;
    public long distance;
    public long duration;
    public String driverId;
    public String driverName;
    public String driverPhone;
    public String carInfo;
    /**
     * Boxed so that an unknown driver position can be null.
     */
    public Double driverLat;
    public Double driverLng;
    public boolean cancelledByClient;
    /**
     * How the ride is paid, the card charged and where the payment stands; null while unknown.
     */
    public PaymentType paymentType;
    public String cardId;
    public PaymentStatus paymentStatus;
    /**
     * The coupon the ride takes and the referral programme it came from; null for none.
     */
    public String couponId;
    public String referralId;
    /**
     * The card schemes the ride may be paid with, such as "Visa"; null for none.
     */
    public List<String> cardGroups;

    @Override
    public int getType() {
        // The message type id; OrderListRequest, OrderListReply and OrderChangeRequest use
        // 1502–1504.
        return 1501;
    }
}
