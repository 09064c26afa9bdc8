/*
 * Stores the resolved label on the referral when its address lookup completes; a null result sets
 * the label to null, so no label is shown.
 */
package unnamed;

final class ReferralNameConsumer implements MaybeConsumer {
   private final ReferralItem owner;

   private ReferralNameConsumer(ReferralItem owner) {
      this.owner = owner;
   }

   public static MaybeConsumer ofLabelConsumer(ReferralItem owner) {
      return new ReferralNameConsumer(owner);
   }

   @Override
   public void onResult(Maybe maybe) {
      this.owner.label = (String)maybe.getResult();
   }
}
