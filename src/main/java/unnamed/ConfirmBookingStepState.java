/*
 * Confirm-page state that, after the base submit, routes the result by the invalid field. A back
 * navigation to the pickup goes to the flow context instead of the base handler.
 */
package unnamed;

class ConfirmBookingStepState extends CreateOrderPresenter {
   final ConfirmBookingStep step;

   ConfirmBookingStepState(ConfirmBookingStep step, PresenterContext<?, ?> context, DriversOrderPresenter booking) {
      super(context, booking);
      this.step = step;
   }

   @Override
   protected void onSubmitted() {
      super.onSubmitted();
      BookingField invalidField = getInvalidField();
      // An invalid pickup reopens pickup editing; no invalid field deactivates the page; any other
      // field leaves the state as the base left it.
      if (invalidField == BookingField.PICKUP_LOCATION) {
         step.flowContext.editPickupLocation();
      } else if (invalidField == BookingField.NONE) {
         setActive(false);
      }
   }

   /**
    * Back to the pickup ends the whole flow; back to the step before leaves this page only.
    */
   @Override
   protected void leave(NavigationTarget target) {
      if (target == NavigationTarget.PICKUP_LOCATION) {
         step.flowContext.returnToPickup();
      } else {
         super.leave(target);
      }
   }
}
