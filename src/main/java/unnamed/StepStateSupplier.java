/*
 * Factory handed to openStep: creating a state also stores it on the step, and showing a page
 * forwards to the step with the context's navigator.
 */
package unnamed;

class StepStateSupplier implements StepFactory<StepPresenter> {
   final BookingStep step;

   StepStateSupplier(BookingStep step) {
      this.step = step;
   }

   @Override
   public StepPresenter create() {
      step.stepState = step.createStepState();
      return step.stepState;
   }

   @Override
   public void showPage(int viewId) {
      step.showStepPage(viewId, (PageNavigator) step.flowContext.getNavigator());
   }
}
