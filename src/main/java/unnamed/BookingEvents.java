/*
 * Adapts the actor's broad PlacesListener and OrderListener interfaces down to the five calls a
 * booking page implements as Target. Each handled callback forwards straight to the target. Every
 * other callback has an empty body, so this object reaches the target only through the handled
 * ones.
 */
package unnamed;

/**
 * Hears, for a booking page, the actor's events it cares about: the passenger's cards and coupons
 * coming and going, and the passenger's orders changing. It hears no other event of the places
 * and cards.
 */
public class BookingEvents implements PlacesListener, OrderListener {

    /**
     * The page's side of the events.
     */
    public interface Target {

        void onPaymentCardAdded(PaymentCard card);

        void onPaymentCardRemoved(PaymentCard card);

        void onCouponAdded(CouponItem coupon);

        void onCouponRemoved(CouponItem coupon);

        void onOrderChanged(Order order);
    }

    /**
     * Fixed at construction; every handled event goes to this one target.
     */
    private final Target target;

    public BookingEvents(Target target) {
        this.target = target;
    }

    @Override
    public void addCard(PaymentCard card) {
        target.onPaymentCardAdded(card);
    }

    @Override
    public void removeCard(PaymentCard card) {
        target.onPaymentCardRemoved(card);
    }

    @Override
    public void onCouponSelected(CouponItem coupon) {
        // A coupon being selected is reported to the page as added, and a coupon being deselected
        // as removed.
        target.onCouponAdded(coupon);
    }

    @Override
    public void onCouponDeselected(CouponItem coupon) {
        target.onCouponRemoved(coupon);
    }

    @Override
    public void onOrderAdded(Order order) {
        // Added and changed orders both reach onOrderChanged, so the page handles a new order the
        // same way as an update.
        target.onOrderChanged(order);
    }

    @Override
    public void onOrderChanged(Order order) {
        target.onOrderChanged(order);
    }

    /**
     * Removed orders and all place, stop, route, referral and map events end here, leaving only
     * cards, coupons and added or changed orders for the page.
     */
    @Override public void onOrderRemoved(Order order) { }
    @Override public void onStopAdded(StopItem stop) { }
    @Override public void onPlaceAdded(SavedPlace place) { }
    @Override public void onDropOffAdded(DropOffItem dropOff) { }
    @Override public void onRouteSelected(RouteItem route) { }
    @Override public void onRouteChanged(RouteItem route, RouteStatus routeStatus) { }
    @Override public void onReferralSelected(ReferralItem referral) { }
    @Override public void onStopRemoved(StopItem stop) { }
    @Override public void onDropOffRemoved(DropOffItem dropOff) { }
    @Override public void onRouteDeselected(RouteItem route) { }
    @Override public void onReferralDeselected(ReferralItem referral) { }
    @Override public void onRouteUpdated(RouteItem route) { }
    @Override public void onRouteRemoved(RouteItem route) { }
    @Override public void showFare(Fare fare, GeoFix geoFix) { }
    @Override public void showTrip(GeoFix geoFix) { }
    @Override public void showCard(EntityId id, GeoFix geoFix) { }
    @Override public void showMessage(String message) { }
    @Override public void hideTrip(GeoFix geoFix) { }
}
