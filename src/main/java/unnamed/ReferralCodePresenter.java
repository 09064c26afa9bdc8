/*
 * Sign-up step presenter for an optional referral code: it seeds visibility and the code from the
 * passenger model and records each edit. On continue it either proceeds straight away or validates
 * the code first, and the validation callback then completes the step.
 */
package unnamed;

public class ReferralCodePresenter extends ProfileStepPresenter<ReferralCodeView> implements ReferralCodeContract {
   private boolean visibleReferralCode;
   private String referralCode;

   public ReferralCodePresenter(SignInFlow stepPage, QuestionHandler questionHandler, boolean validateOnContinue, boolean validateOnSkip, boolean skipVisible, boolean updateServerOnChange, StepButtonType continueType, StepButtonType skipType) {
      super(stepPage, questionHandler, validateOnContinue, validateOnSkip, skipVisible, updateServerOnChange, continueType, skipType);
      PassengerConfiguration configuration = (PassengerConfiguration) getModel();
      visibleReferralCode = !configuration.getReferralSettings().hidden;
      referralCode = configuration.getReferralCode();
   }

   @Override
   public void onReferralCodeChanged(String referralCode) {
      logUserInput(true, "referralCodeChanged", referralCode);
      this.referralCode = referralCode;
   }

   protected void renderView(ReferralCodeView view) {
      super.renderView(view);

      logViewCall("setVisibleReferralCode", visibleReferralCode);
      view.setVisibleReferralCode(visibleReferralCode);

      // A hidden field still gets its visibility set, but never a code value.
      if (visibleReferralCode) {
         logViewCall("setReferralCode", referralCode);
         view.setReferralCode(referralCode);
      }
   }

   @Override
   protected void onContinue() {
      // Blank input becomes null, so "  " continues like no code at all, and "ab1 " is sent as
      // "ab1".
      referralCode = StringUtils.trimToNull(referralCode);
      if (referralCode == null) {
         super.onContinue();
      } else {
         Maybe<ReferralValidation> validation = ((PassengerConfiguration) getModel()).validateReferralCode(referralCode);
         validation.addListener(ReferralCodeCallback.create(this));
         // On this path the validation result, not super.onContinue, finishes the step.
         awaitAll(validation);
      }
   }
}
