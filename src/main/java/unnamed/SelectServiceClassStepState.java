package unnamed;

class SelectServiceClassStepState extends PassengerSelectServiceClassController {
   final SelectServiceClassStep step;

   SelectServiceClassStepState(SelectServiceClassStep step, PresenterContext<?, ?> context, DriversOrderPresenter booking) {
      super(context, booking);
      this.step = step;
   }

   @Override
   protected void onFinished(boolean completed) {
      // When applyStepState returns false (not completed), the base presenter finishes with completed
      // set to false.
      if (!step.applyStepState(this, completed)) {
         super.onFinished(false);
      }
   }
}
