package unnamed;

class DropoffLocationStepState extends DropoffLocationPresenter {
   final DropoffLocationStep step;

   DropoffLocationStepState(DropoffLocationStep step, PresenterContext<?, ?> controller, DriversOrderPresenter passengerConfiguration, boolean doWaiting) {
      super(controller, passengerConfiguration, doWaiting);
      this.step = step;
   }

   @Override
   protected void onFinished(boolean skipped) {
      // When applyStepState returns false (not skipped), the base presenter finishes with skipped
      // set to false.
      if (!step.applyStepState(this, skipped)) {
         super.onFinished(false);
      }
   }
}
