/*
 * No-op implementation of PlacesListener, so a listener can extend it and override only the events
 * it cares about. Every method has an empty body, covering the place, route, coupon and referral
 * events, the card, trip, fare and message callbacks it inherits, and further hooks without
 * @Override. Since no method does anything, an override need not call super.
 */
package unnamed;

public class PlacesListenerAdapter implements PlacesListener {
   public void onTitleChanged(String title) {
   }

   public void onMessage(String code) {
   }

   public void onStart() {
   }

   @Override
   public void onRouteSelected(RouteItem route) {
   }

   @Override
   public void onDropOffAdded(DropOffItem dropOff) {
   }

   public void onMessage(MessageCategory category) {
   }

   @Override
   public void showTrip(GeoFix geoFix) {
   }

   public void onStateChanged(EntityId driverId) {
   }

   @Override
   public void onRouteDeselected(RouteItem route) {
   }

   @Override
   public void onRouteRemoved(RouteItem route) {
   }

   @Override
   public void onStopAdded(StopItem stop) {
   }

   @Override
   public void addCard(PaymentCard card) {
   }

   @Override
   public void showCard(EntityId id, GeoFix geoFix) {
   }

   @Override
   public void onCouponDeselected(CouponItem coupon) {
   }

   public void onFilterChanged(boolean checked) {
   }

   @Override
   public void onRouteChanged(RouteItem route, RouteStatus routeStatus) {
   }

   @Override
   public void hideTrip(GeoFix geoFix) {
   }

   @Override
   public void onStopRemoved(StopItem stop) {
   }

   /**
    * Receives the notifications PlaceStore sends after a save or update; override it to react to
    * saved places.
    */
   @Override
   public void onPlaceAdded(SavedPlace place) {
   }

   @Override
   public void showMessage(String message) {
   }

   @Override
   public void showFare(Fare fare, GeoFix geoFix) {
   }

   @Override
   public void onCouponSelected(CouponItem coupon) {
   }

   @Override
   public void removeCard(PaymentCard card) {
   }

   @Override
   public void onRouteUpdated(RouteItem route) {
   }

   @Override
   public void onDropOffRemoved(DropOffItem dropOff) {
   }

   @Override
   public void onReferralDeselected(ReferralItem referral) {
   }

   public void onRefresh() {
   }

   public void onReadyRefresh() {
   }

   public void onStop() {
   }

   @Override
   public void onReferralSelected(ReferralItem referral) {
   }
}
