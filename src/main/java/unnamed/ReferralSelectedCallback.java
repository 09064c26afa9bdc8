package unnamed;

/**
 * Delivers the selected referral to each listener, which must be a PlacesListener.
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
      ((PlacesListener)placesListener).onReferralSelected(this.referral);
   }
}
