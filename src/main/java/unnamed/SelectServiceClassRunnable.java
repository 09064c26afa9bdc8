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
      bookingState.getServiceClass().set(OptionalValue.of(new RequestParams(vehicleClass.serviceClassId, vehicleClass.providerId)));
      bookingState.getPriceRule().set(vehicleClass.priceRule);
   }
}
