/*
 * Callback interface for changes to stops, saved places, drop-offs, routes, coupons and referrals,
 * added on top of the card listener's callbacks. PlaceStore and the referral callbacks deliver
 * their events through it via the host's listener notification.
 */
package unnamed;

public interface PlacesListener extends CreditCardsListener {
   void onStopAdded(StopItem stop);

   void onPlaceAdded(SavedPlace place);

   void onDropOffAdded(DropOffItem dropOff);

   void onRouteSelected(RouteItem route);

   void onRouteChanged(RouteItem route, RouteStatus routeStatus);

   void onCouponSelected(CouponItem coupon);

   void onReferralSelected(ReferralItem referral);

   void onStopRemoved(StopItem stop);

   void onDropOffRemoved(DropOffItem dropOff);

   void onRouteDeselected(RouteItem route);

   void onCouponDeselected(CouponItem coupon);

   void onReferralDeselected(ReferralItem referral);

   void onRouteUpdated(RouteItem route);

   void onRouteRemoved(RouteItem route);
}
