package unnamed;

import java.util.List;

class PickupTimeStepState extends PickupTimePresenter {
   final PickupTimeStep step;

   PickupTimeStepState(PickupTimeStep step, PresenterContext<?, ?> controller, DriversOrderPresenter passengerConfiguration, boolean updateServerOnChange, boolean useOffers, List drivers) {
      super(controller, passengerConfiguration, updateServerOnChange, useOffers, drivers);
      this.step = step;
   }

   @Override
   protected void onFinished(boolean skipped) {
      // When applyStepState returns false (not skipped), the base presenter finishes with skipped
      // set to false.
      if (!step.applyStepState(this, skipped)) {
         super.onFinished(false);
      }
   }
}
