/*
 * Created by ofReferral and passed to the host's listener notification. The instanceof test skips
 * listeners that are not PlacesListener instead of throwing a ClassCastException.
 */
package unnamed;

/**
 * Delivers the selected referral to each listener that is a PlacesListener.
 */
final class ReferralSelectedCallback implements ListenerAction {
   private final ReferralItem referral;

   private ReferralSelectedCallback(ReferralItem referral) {
      this.referral = referral;
   }

   public static ListenerAction ofReferral(ReferralItem referral) {
      return new ReferralSelectedCallback(referral);
   }

   @Override
   public void accept(Object placesListener) {
      if (placesListener instanceof PlacesListener) ((PlacesListener)placesListener).onReferralSelected(this.referral);
   }
}
