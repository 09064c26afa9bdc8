/*
 * Three checks on a coupon, from strictest to loosest: the offer matches the ride's service class,
 * the coupon applies under the chosen payment and the customer's used coupons, or the coupon is
 * only usable in itself. Only the first two ask RideUtils about the store's tariff, and both fail
 * while no tariff has loaded. Several parameters are accepted but play no part in the result.
 */
package unnamed;

import java.util.List;

/**
 * Which coupons a ride takes, as the offer rules at its pickup state them (RideUtils). A ride's
 * coupon does not depend on the fare, and its pickup time only counts as booked for later or not.
 */
public class CouponRules {

    /**
     * Whether the coupon's campaign offers the ride's service class at the pickup.
     */
    public static boolean isValid(CouponItem coupon, Store store, Money subtotal, RequestParams type, long time) {
        // No tariff or no request type means no match; otherwise the answer rests on whether the
        // pickup has a matching offer for this vehicle type and service filter.
        return store.tariff != null && type != null
                && RideUtils.hasMatchingOffer(coupon, store.pickup, store.tariff, type.vehicleType, type.serviceFilter);
    }

    /**
     * Whether the ride takes the coupon when paid as chosen now: the booking's own rule for its
     * best coupon, with the coupons the customer has used.
     */
    public static boolean canApplyWithCurrentPayment(CouponItem coupon, Money total, List<PaymentType> paymentTypes,
                                                     DeliveryInfo deliveryInfo, Store store, boolean pickup,
                                                     List<EntityId> cardIds, OrderState customer) {
        // deliveryInfo and customer must not be null. A pickup time of 0 is passed as false, which
        // means a ride for now; any other time is passed as true, a booking for later.
        return store.tariff != null && deliveryInfo.type != null
                && RideUtils.isApplicable(coupon, store.tariff.rules, paymentTypes, deliveryInfo.type, store.pickup,
                deliveryInfo.time != 0, cardIds, customer.getUsedCoupons());
    }

    /**
     * Whether another payment method would do: the coupon itself is still usable (active, with
     * rides left, not expired).
     */
    public static boolean canApplyWithOtherPayment(CouponItem coupon, DeliveryInfo deliveryInfo, Money total, boolean pickup) {
        // This rests on the coupon's own state alone, so it can be true when
        // canApplyWithCurrentPayment is false.
        return coupon.isApplicable();
    }
}
