/*
 * Final booking step: it builds a confirm-page state over the booking state and records a tracking
 * event each time before showing the page.
 */
package unnamed;

public class ConfirmBookingStep extends BookingStep {
   ConfirmBookingStep(CreateOrderPickupPresenter flowContext) {
      super(flowContext);
   }

   @Override
   protected StepPresenter createStepState() {
      return new ConfirmBookingStepState(this, getContext(), getBookingState());
   }

   @Override
   protected void showStepPage(int index, PageNavigator page) {
      trackEvent("showConfirmBookingPage", index, StepView.EMPTY);
      page.showConfirmBookingPage(index, StepView.EMPTY);
   }

   @Override
   protected String getName() {
      return "ConfirmBookingStep";
   }
}
