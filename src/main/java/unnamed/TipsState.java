/*
 * Order-creation input that adds the active order's promotion to the estimations and user
 * decision. It only counts as complete when the base data is complete and a promotion is present.
 */
package unnamed;

import java.util.List;

public class TipsState extends CreateOrderData {
   public final Promotion promotion;

   public TipsState(OptionalValue<List<Estimation>> driversWithEstimations, OptionalValue<Boolean> userDecision, Promotion promotion) {
      super(driversWithEstimations, userDecision);
      this.promotion = promotion;
   }

   @Override
   public boolean isComplete() {
      return super.isComplete() && this.promotion != null;
   }
}
