/*
 * Booking step for the add-payment-method page: it is skipped unless credit card is the only
 * payment type and the selected card is not among the allowed cards. Otherwise it builds a page
 * state from the allowed and saved card ids.
 */
package unnamed;

import java.util.List;

public class AddPaymentMethodStep extends BookingStep {
   AddPaymentMethodStep(CreateOrderPickupPresenter flowContext) {
      super(flowContext);
   }

   @Override
   public boolean isSkippable() {
      PassengerTipsPresenter bookingState = getBookingState();
      // Example: payment types [CREDIT_CARD] with no allowed card matching the selected id gives
      // false, so the page is shown.
      return !CollectionUtils.containsOnly(OrderOptionsHelper.getPaymentTypes(bookingState), PaymentType.CREDIT_CARD) || CardMatcher.findMatch(OrderOptionsHelper.getAllowedCardIds(bookingState), flowContext.getSelectedCardId()) != null;
   }

   @Override
   protected StepPresenter createStepState() {
      PassengerTipsPresenter bookingState = getBookingState();
      List<EntityId> allowedIds = OrderOptionsHelper.getAllowedCardIds(bookingState);
      List<EntityId> savedIds = OrderOptionsHelper.getOrderOptions(bookingState).getSavedCardIds();
      // Skipping the page is offered only to DEMO accounts.
      boolean skipEnabled = ((PassengerConfiguration) flowContext.getModel()).getAccountInfo().type == AccountType.DEMO;
      return new AddPaymentMethodStepState(this, getContext(), allowedIds, savedIds, skipEnabled);
   }

   @Override
   protected void showStepPage(int index, PageNavigator page) {
      page.showAddPaymentMethodPage(index, StepView.EMPTY);
   }

   @Override
   protected String getName() {
      return "AddPaymentMethodStep";
   }
}
