/*
 * Joins order-creation data with the driver order state into a TipsState for TipsStateLoader. Only
 * complete data with an active order keeps its estimations and decision and takes the promotion
 * from that order's details; any other pair yields an empty TipsState with no promotion, which
 * therefore reports itself incomplete.
 */
package unnamed;

import io.reactivex.functions.BiFunction;

final class TipsStateCombiner implements BiFunction {
   private static final TipsStateCombiner INSTANCE = new TipsStateCombiner();

   private TipsStateCombiner() {
   }

   public static BiFunction getInstance() {
      return INSTANCE;
   }

   @Override
   public Object apply(Object left, Object right) {
      CreateOrderData createOrderData = (CreateOrderData)left;
      DriverOrderState driverState = (DriverOrderState)right;
      return createOrderData.isComplete() && driverState.activeOrder != null?new TipsState(createOrderData.driversWithEstimations, createOrderData.userDecision, driverState.activeOrder.details.promotion):new TipsState(OptionalValue.empty(), OptionalValue.empty(), null);
   }
}
