/*
 * Listener for referral validation: it completes the step with true only when the call succeeded
 * and reported the code valid, and any failure counts as invalid.
 */
package unnamed;

final class ReferralCodeCallback implements MaybeConsumer {
   private final ReferralCodePresenter step;

   private ReferralCodeCallback(ReferralCodePresenter step) {
      this.step = step;
   }

   public static MaybeConsumer create(ReferralCodePresenter step) {
      return new ReferralCodeCallback(step);
   }

   @Override
   public void onResult(Maybe maybe) {
      step.completeStep(maybe.isSuccess() && ((ReferralValidation) maybe.getResult()).valid);
   }
}
