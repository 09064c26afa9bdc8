/*
 * Builds the booking flow as an ordered sequence: a start step that notifies the listener, then
 * service class, pickup time, payment method, dropoff location and confirmation. The five booking
 * steps share the one flow context. Restart and close both stop the flow first.
 */
package unnamed;

public class BookingFlow extends StepSequence {
   private final FlowStep rootStep;

   public BookingFlow(CreateOrderPickupPresenter flowContext, BookingFlowListener flowState) {
      rootStep = new StartFlowStep(this, flowState);
      addStep(rootStep);
      addStep(new SelectServiceClassStep(flowContext));
      addStep(new PickupTimeStep(flowContext));
      addStep(new AddPaymentMethodStep(flowContext));
      addStep(new DropoffLocationStep(flowContext));
      addStep(new ConfirmBookingStep(flowContext));
      init();
   }

   public void restart() {
      stop();

      // Only the steps after the root are reset; the root is marked done instead.
      for (FlowStep step = getStepAfter(rootStep); step != null; step = step.getNext()) {
         step.reset();
      }

      rootStep.markDone();
      start(true);
   }

   /**
    * Stops the flow and closes the pages its steps opened, the last first: the user is back on
    * the pickup.
    */
   public void closePages() {
      stop();
      java.util.LinkedList<StepPresenter> open = new java.util.LinkedList<>();
      for (FlowStep step = rootStep; step != null; step = step.getNext()) {
         // The root is a StartFlowStep, not a BookingStep, so this check leaves it out, as it does
         // steps with no open state.
         if (step instanceof BookingStep && ((BookingStep) step).stepState != null) {
            open.addFirst(((BookingStep) step).stepState);
         }
      }
      for (StepPresenter page : open) {
         page.close();
      }
   }
}
