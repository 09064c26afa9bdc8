/*
 * Builds the values the coupon list reads from a booking. pricing() sets both subtotal and total
 * from the first price estimate the booking yields and takes the rules from its tariff result.
 * store() pairs the first interactor's point with the tariff to apply. Each call reads the booking
 * again, so it reflects the booking at that moment.
 */
package unnamed;

/**
 * The values the coupon list reads from a booking as it is now.
 */
public class CheckoutState {

    /**
     * The booking's price, from the route's estimate (null while none is known), with the offer
     * rules at the pickup.
     */
    public static Pricing pricing(DriversOrderPresenter booking) {
        OptionalValue<PriceEstimate> estimate = BlockingUtils.blockingFirstItem(booking.getPriceEstimates());
        Pricing pricing = new Pricing();
        // A null item and an empty value both leave subtotal null, and so total too.
        pricing.subtotal = estimate != null && estimate.isPresent() ? estimate.get().cost : null;
        // Total is set equal to subtotal; nothing here deducts from it.
        pricing.total = pricing.subtotal;
        pricing.rules = booking.getTariffResult().getRules();
        return pricing;
    }

    public static DeliveryInfo deliveryInfo(DriversOrderPresenter booking) {
        Long time = booking.getPickupTime().get();
        // A null pickup time is passed on as 0.
        return new DeliveryInfo(booking.getServiceClass().get().orNull(), time != null ? time : 0L);
    }

    /**
     * Whether the order is collected by the customer; a ride never is.
     */
    public static boolean isPickup(DriversOrderPresenter booking) {
        return false;
    }

    public static Store store(DriversOrderPresenter booking) {
        return new Store(booking.getInteractor().get(0).point, booking.getTariffResult().tariffToApply);
    }
}
