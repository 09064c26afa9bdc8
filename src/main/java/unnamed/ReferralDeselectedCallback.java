package unnamed;

/**
 * Delivers the deselected referral to each listener. Each listener must be a PlacesListener, or
 * the cast fails.
 */
final class ReferralDeselectedCallback implements ListenerAction {
   private final ReferralItem referral;

   private ReferralDeselectedCallback(ReferralItem referral) {
      this.referral = referral;
   }

   public static ListenerAction ofReferralRemoval(ReferralItem referral) {
      return new ReferralDeselectedCallback(referral);
   }

   @Override
   public void accept(Object placesListener) {
      ((PlacesListener)placesListener).onReferralDeselected(this.referral);
   }
}
