package unnamed;

class SelectServiceClassStepState extends PassengerSelectServiceClassController {
   final SelectServiceClassStep step;

   SelectServiceClassStepState(SelectServiceClassStep step, PresenterContext<?, ?> controller, DriversOrderPresenter passengerConfiguration) {
      super(controller, passengerConfiguration);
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
