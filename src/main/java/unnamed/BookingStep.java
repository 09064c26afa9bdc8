package unnamed;

/**
 * Base for booking flow steps. Each step opens its state through the nearest enclosing step's
 * state, or through the flow context when there is none.
 */
public abstract class BookingStep extends FlowStep {
   protected StepPresenter stepState;
   protected CreateOrderPickupPresenter flowContext;

   public BookingStep(CreateOrderPickupPresenter flowContext) {
      this.flowContext = flowContext;
   }

   public void trackEvent(String eventName, Object... args) {
      flowContext.trackEvent(eventName, args);
   }

   protected PassengerTipsPresenter getBookingState() {
      return flowContext.getPickupModel();
   }

   protected PresenterContext<?, ?> getContext() {
      return flowContext.getContext();
   }

   @Override
   protected void activate() {
      // A null pending state means there is nothing to wait on. Otherwise the step resets once
      // that state resolves.
      Maybe<StepPresenter> stepState = getPendingStepState();
      if (stepState != null) {
         stepState.addListener(BookingStepCallback.create(this));
      }
   }

   protected Maybe<StepPresenter> getPendingStepState() {
      return resolveStepState().openStep(new StepStateSupplier(this));
   }

   /**
    * Callers pass their onFinished flag, true when the user completed the page. When it is true,
    * the state is deactivated and the step is marked done. The same flag is returned.
    */
   protected boolean applyStepState(StepPresenter stepState, boolean completed) {
      stepState.setActive(!completed);
      if (completed) {
         markDone();
      }

      return completed;
   }

   // Nearest state created by an enclosing booking step, else the flow itself
   private StepPresenter resolveStepState() {
      // The walk stops at the first parent that is not a booking step.
      for (FlowStep step = getParent(); step != null && step instanceof BookingStep; step = step.getParent()) {
         BookingStep bookingStep = (BookingStep) step;
         if (bookingStep.stepState != null) {
            return bookingStep.stepState;
         }
      }

      return flowContext;
   }

   protected abstract void showStepPage(int index, PageNavigator page);

   protected abstract StepPresenter createStepState();
}
