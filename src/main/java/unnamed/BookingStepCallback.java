/*
 * Listener added when a step's page opens; once the page result arrives it drops the step's state
 * and resets the parent, then the step.
 */
package unnamed;

final class BookingStepCallback implements MaybeConsumer {
   private final BookingStep step;

   private BookingStepCallback(BookingStep step) {
      this.step = step;
   }

   public static MaybeConsumer create(BookingStep step) {
      return new BookingStepCallback(step);
   }

   @Override
   public void onResult(Maybe maybe) {
      step.stepState = null;
      step.getParent().reset();
      step.reset();
   }
}
