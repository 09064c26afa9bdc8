/*
 * First step of the booking flow, holding the flow and its listener; entering it only tells the
 * listener that the flow started.
 */
package unnamed;

class StartFlowStep extends FlowStep {
   final BookingFlow flow;
   final BookingFlowListener callback;

   StartFlowStep(BookingFlow flow, BookingFlowListener callback) {
      this.flow = flow;
      this.callback = callback;
   }

   @Override
   protected String getName() {
      return "StartShowChildrenStep";
   }

   @Override
   protected void onEnter() {
      callback.onFlowStarted();
   }
}
