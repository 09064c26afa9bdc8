package unnamed;

import java.util.List;

class PickupTimeStepState extends PickupTimePresenter {
   final PickupTimeStep step;

   PickupTimeStepState(PickupTimeStep step, PresenterContext<?, ?> context, DriversOrderPresenter booking, boolean updateServerOnChange, boolean useOffers, List offers) {
      super(context, booking, updateServerOnChange, useOffers, offers);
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
