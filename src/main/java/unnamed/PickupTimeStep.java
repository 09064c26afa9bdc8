/*
 * Booking step for the pickup-time page: it is shown only when the available offers evaluate to
 * future orders only, and its page state gets the offer list with both flags false.
 */
package unnamed;

import java.util.List;

public class PickupTimeStep extends BookingStep {
   public PickupTimeStep(CreateOrderPickupPresenter flowContext) {
      super(flowContext);
   }

   @Override
   public boolean isSkippable() {
      List<OfferItem> offers = OrderOptionsHelper.getAvailableOffers(getBookingState());
      OfferEvaluator evaluator = new OfferEvaluator();
      evaluator.addItems(offers);
      // Every other mode evaluated from the offers makes the step skippable.
      return evaluator.evaluate() != BookingMode.FUTURE_ORDERS_ONLY;
   }

   @Override
   protected StepPresenter createStepState() {
      // The offers are read again here, so the page gets the list as it stands when it opens.
      List<OfferItem> offers = OrderOptionsHelper.getAvailableOffers(getBookingState());
      return new PickupTimeStepState(this, getContext(), getBookingState(), false, false, offers);
   }

   @Override
   protected boolean applyStepState(StepPresenter stepState, boolean completed) {
      // When the user goes back from the page instead of completing it, the pickup time is set to
      // 0 (now) before the base applies the state.
      if (!completed) {
         getBookingState().getPickupTime().accept(0L);
      }

      return super.applyStepState(stepState, completed);
   }

   @Override
   protected void showStepPage(int index, PageNavigator page) {
      trackEvent("showPickupTimePage", index, StepView.EMPTY);
      page.showPickupTimePage(index, StepView.EMPTY);
   }

   @Override
   protected String getName() {
      return "PickupTimeStep";
   }
}
