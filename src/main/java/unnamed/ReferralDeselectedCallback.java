/*
 * Built through ofReferralRemoval and handed to the host's listener notification. Listeners of
 * other types are skipped by the instanceof test instead of failing a cast as PlaceAddedCallback
 * would.
 */
package unnamed;

/**
 * Delivers the deselected referral to each listener that is a PlacesListener.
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
      if (placesListener instanceof PlacesListener) ((PlacesListener)placesListener).onReferralDeselected(this.referral);
   }
}
