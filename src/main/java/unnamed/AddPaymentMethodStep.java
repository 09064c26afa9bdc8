package unnamed;

import java.util.List;

public class AddPaymentMethodStep extends BookingStep {
   AddPaymentMethodStep(CreateOrderPickupPresenter flowContext) {
      super(flowContext);
   }

   @Override
   public boolean isSkippable() {
      PassengerTipsPresenter passengerConfiguration = getBookingState();
      // Skippable when payment types include anything other than credit card, or when the selected
      // card matches one of the allowed card ids.
      return !CollectionUtils.containsOnly(OrderOptionsHelper.getPaymentTypes(passengerConfiguration), PaymentType.CREDIT_CARD) || CardMatcher.findMatch(OrderOptionsHelper.getAllowedCardIds(passengerConfiguration), flowContext.getSelectedCardId()) != null;
   }

   @Override
   protected StepPresenter createStepState() {
      PassengerTipsPresenter passengerConfiguration = getBookingState();
      List<CardId> allowedIds = OrderOptionsHelper.getAllowedCardIds(passengerConfiguration);
      List<CardId> savedIds = OrderOptionsHelper.getOrderOptions(passengerConfiguration).getSavedCardIds();
      // True only for demo accounts. It is passed as the state's skipEnabled argument.
      boolean showAddButton = ((PassengerConfiguration) flowContext.getModel()).getAccountInfo().type == AccountType.DEMO;
      return new AddPaymentMethodStepState(this, getContext(), allowedIds, savedIds, showAddButton);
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
