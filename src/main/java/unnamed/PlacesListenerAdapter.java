package unnamed;

/**
 * Empty implementations of every PlacesListener and CreditCardsListener callback. Subclasses
 * override only the events they need. A callback added to either interface needs a no-op here too,
 * or this class stops compiling.
 */
public class PlacesListenerAdapter implements PlacesListener {
   @Override
   public void onTitleChanged(String title) {
   }

   @Override
   public void onMessage(String code) {
   }

   @Override
   public void onStart() {
   }

   @Override
   public void onRouteSelected(RouteItem route) {
   }

   @Override
   public void onDropOffAdded(DropOffItem dropOff) {
   }

   /**
    * This is a second onMessage overload, taking a category. The String overload above is
    * separate, and both must be overridden independently.
    */
   @Override
   public void onMessage(MessageCategory category) {
   }

   @Override
   public void showTrip(TripPoint address) {
   }

   @Override
   public void onStateChanged(CardId driverId) {
   }

   @Override
   public void onRouteDeselected(RouteItem route) {
   }

   @Override
   public void onRouteRemoved(RouteItem route) {
   }

   @Override
   public void onStopAdded(StopItem driver) {
   }

   @Override
   public void addCard(CardEntry requestState) {
   }

   @Override
   public void showCard(CardId driverId, TripPoint address) {
   }

   @Override
   public void onCouponDeselected(CouponItem coupon) {
   }

   @Override
   public void onFilterChanged(boolean checked) {
   }

   @Override
   public void onRouteChanged(RouteItem route, RouteStatus routeStatus) {
   }

   @Override
   public void hideTrip(TripPoint address) {
   }

   @Override
   public void onStopRemoved(StopItem driver) {
   }

   @Override
   public void onPlaceAdded(SavedPlace place) {
   }

   @Override
   public void showMessage(String message) {
   }

   @Override
   public void showFare(Address origin, TripPoint destination) {
   }

   @Override
   public void onCouponSelected(CouponItem coupon) {
   }

   @Override
   public void removeCard(CardEntry card) {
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

   @Override
   public void onRefresh() {
   }

   @Override
   public void onReadyRefresh() {
   }

   @Override
   public void onStop() {
   }

   @Override
   public void onReferralSelected(ReferralItem referral) {
   }
}
