package unnamed;

final class SelectServiceClassRunnable implements Runnable {
   private final PassengerTipsPresenter bookingState;
   private final OfferItem vehicleClass;

   private SelectServiceClassRunnable(PassengerTipsPresenter bookingState, OfferItem vehicleClass) {
      this.bookingState = bookingState;
      this.vehicleClass = vehicleClass;
   }

   public static Runnable create(PassengerTipsPresenter bookingState, OfferItem vehicleClass) {
      return new SelectServiceClassRunnable(bookingState, vehicleClass);
   }

   @Override
   public void run() {
      // Service class, provider and price rule are all taken from the same offer.
      bookingState.getServiceClass().accept(OptionalValue.of(new RequestParams(vehicleClass.vehicleType, vehicleClass.serviceFilter)));
      bookingState.getPriceRule().accept(vehicleClass.priceRule);
      // The payment types are those the class's offers take, as a pick on the class page sets them.
      bookingState.getPaymentTypes().accept(OrderOptionsHelper.getPaymentTypes(bookingState));
   }
}
