package unnamed;

import java.util.List;

class PickupTimeStepState extends PickupTimePresenter {
   final PickupTimeStep step;

   PickupTimeStepState(PickupTimeStep step, PresenterContext<?, ?> controller, DriversOrderPresenter passengerConfiguration, boolean updateServerOnChange, boolean useOffers, List drivers) {
      super(controller, passengerConfiguration, updateServerOnChange, useOffers, drivers);
      this.step = step;
   }

   @Override
   protected void onFinished(boolean completed) {
      // When applyStepState returns false (not completed), the base presenter finishes with completed
      // set to false.
      if (!step.applyStepState(this, completed)) {
         super.onFinished(false);
      }
   }
}
