package unnamed;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

class AddPaymentMethodStepState extends PaymentMethodsPresenter<PlacesListener, ResourceProvider, PassengerConfiguration, PageNavigator> {
   final AddPaymentMethodStep step;

   AddPaymentMethodStepState(AddPaymentMethodStep step, PresenterContext<?, ?> context, List allowedCards, List savedCards, boolean skipEnabled) {
      super(context, allowedCards, savedCards, skipEnabled);
      this.step = step;
   }

   @Override
   protected void onFinished(boolean completed) {
      // When the page is completed, the model's selected payment ids are copied into the booking
      // state before the step is applied.
      if (completed) {
         HashSet paymentIds = ((PassengerConfiguration) getModel()).getSelectedPaymentIds();
         step.getBookingState().getPaymentIds().accept(new ArrayList(paymentIds));
      }

      // applyStepState returns the completed flag. When it is false, the base class finishes
      // normally.
      if (!step.applyStepState(this, completed)) {
         super.onFinished(false);
      }
   }
}
