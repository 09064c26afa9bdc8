/*
 * Booking step for the service-class page: it counts as skippable only when every service offer is
 * of the same class as the first. In that case it also writes that offer's class into the booking
 * state as a side effect; otherwise the page state is built over the booking.
 */
package unnamed;

import java.util.List;

public class SelectServiceClassStep extends BookingStep {
   private final TagLogger logger;

   public SelectServiceClassStep(CreateOrderPickupPresenter flowContext) {
      super(flowContext);
      logger = LoggerFactory.getLogger(this);
   }

   @Override
   public boolean isSkippable() {
      boolean singleClass;
      try {
         PassengerTipsPresenter booking = getBookingState();
         List<OfferItem> candidates = OrderOptionsHelper.getOrderOptions(booking).getServiceOffers();
         // No offers yet (the tariffs at the pickup still load): the user picks on the page.
         if (candidates.isEmpty()) {
            return false;
         }
         // Example: classes [A, A, B] stop at index 2 and show the page, while a single offer [A]
         // ends at once with singleClass true.
         OfferItem item = candidates.get(0);
         int i = 1;

         // Ends with singleClass false at the first offer of another class, or with singleClass true
         // after all offers match.
         while (true) {
            if (i < candidates.size()) {
               if (OfferUtils.isSameServiceClass(candidates.get(i), item)) {
                  ++i;
                  continue;
               }

               singleClass = false;
               break;
            }

            singleClass = true;
            break;
         }

         if (singleClass) {
            // The choice is applied in a driver-search batch through SelectServiceClassRunnable,
            // which sets the class, price rule and payment types together.
            booking.searchDriversBatch(SelectServiceClassRunnable.create(booking, item));
         }

         return singleClass;
      } catch (NullPointerException e) {
         // A null anywhere in the options gets the current booking snapshot logged before the
         // exception is rethrown unchanged.
         logger.error(OrderOptionsHelper.describe(BlockingUtils.blockingFirstItem(getBookingState().getSnapshot())));
         throw e;
      }
   }

   @Override
   protected StepPresenter createStepState() {
      return new SelectServiceClassStepState(this, getContext(), getBookingState());
   }

   @Override
   protected void showStepPage(int index, PageNavigator page) {
      trackEvent("showSelectVehicleClassPage", index, StepView.EMPTY);
      page.showSelectVehicleClassPage(index, StepView.EMPTY);
   }

   @Override
   protected String getName() {
      return "SelectServiceClassStep";
   }
}
