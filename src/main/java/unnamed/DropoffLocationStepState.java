package unnamed;

class DropoffLocationStepState extends DropoffLocationPresenter {
   final DropoffLocationStep step;

   DropoffLocationStepState(DropoffLocationStep step, PresenterContext<?, ?> context, DriversOrderPresenter booking, boolean doWaiting) {
      super(context, booking, doWaiting);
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
