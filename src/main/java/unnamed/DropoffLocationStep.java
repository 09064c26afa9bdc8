/*
 * Booking step for the dropoff page: it is skipped unless the order options require a dropoff
 * location, and otherwise shows the page over a dropoff state built with doWaiting false.
 */
package unnamed;

public class DropoffLocationStep extends BookingStep {
   public DropoffLocationStep(CreateOrderPickupPresenter flowContext) {
      super(flowContext);
   }

   @Override
   public boolean isSkippable() {
      // Any requirement other than REQUIRED lets the flow pass this step.
      return OrderOptionsHelper.getOrderOptions(getBookingState()).settings.dropoffLocation.requirement != DropoffMode.REQUIRED;
   }

   @Override
   protected StepPresenter createStepState() {
      return new DropoffLocationStepState(this, getContext(), getBookingState(), false);
   }

   @Override
   protected void showStepPage(int index, PageNavigator page) {
      trackEvent("showDropoffLocationPage", index, StepView.EMPTY);
      page.showDropoffLocationPage(index, StepView.EMPTY);
   }

   @Override
   protected String getName() {
      return "DropoffLocationStep";
   }
}
