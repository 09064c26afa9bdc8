package unnamed;

import java.util.List;

/**
 * A ride order as the server reports it. Times are in milliseconds; orders with the same id are
 * equal.
 */
public class Order {

    CardId orderId;
    OrderStatus status;
    boolean pending;
    boolean future;
    Tariff tariff;
    CardId cardId;
    List<CardId> cardIds;
    List<CardId> driverIds;
    CardId referralId;
    CardId couponId;
    long createdTime;
    long sortTime;
    long pickupTime;
    Long startTime;
    Long endTime;
    Long arrivalTime;
    Long transferStartTime;
    long waitTimeout;
    float minCancelDistance;
    GeoFix pickupLocation;
    GeoFix destinationLocation;
    List<GeoFix> waypoints;
    String pickupDescription;
    Currency currency;
    Money amount;
    Money balance;
    Money tip;
    Money price;
    double tipPercent;
    double offerValue;

    public CardId getOrderId() {
        return orderId;
    }

    public OrderStatus getStatus() {
        return status;
    }

    /**
     * True for the passenger's own orders as the server reports them.
     */
    public boolean isPending() {
        return pending;
    }

    /**
     * True for an order booked for a later pickup time.
     */
    public boolean isFuture() {
        return future;
    }

    /**
     * The terms the order was booked on, or null when the server gave none.
     */
    public Tariff getTariff() {
        return tariff;
    }

    public CardId getCardId() {
        return cardId;
    }

    public List<CardId> getCardIds() {
        return cardIds;
    }

    public List<CardId> getDriverIds() {
        return driverIds;
    }

    public CardId getReferralId() {
        return referralId;
    }

    public CardId getCouponId() {
        return couponId;
    }

    public long getCreatedTime() {
        return createdTime;
    }

    public long getSortTime() {
        return sortTime;
    }

    public long getPickupTime() {
        return pickupTime;
    }

    public Long getStartTime() {
        return startTime;
    }

    public Long getEndTime() {
        return endTime;
    }

    public Long getArrivalTime() {
        return arrivalTime;
    }

    public Long getTransferStartTime() {
        return transferStartTime;
    }

    public long getWaitTimeout() {
        return waitTimeout;
    }

    public float getMinCancelDistance() {
        return minCancelDistance;
    }

    public GeoFix getPickupLocation() {
        return pickupLocation;
    }

    public GeoFix getDestinationLocation() {
        return destinationLocation;
    }

    public List<GeoFix> getWaypoints() {
        return waypoints;
    }

    public String getPickupDescription() {
        return pickupDescription;
    }

    public Currency getCurrency() {
        return currency;
    }

    public Money getAmount() {
        return amount;
    }

    public Money getBalance() {
        return balance;
    }

    public Money getTip() {
        return tip;
    }

    public Money getPrice() {
        return price;
    }

    public double getTipPercent() {
        return tipPercent;
    }

    public double getOfferValue() {
        return offerValue;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Order && java.util.Objects.equals(orderId, ((Order) o).orderId);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hashCode(orderId);
    }
}
