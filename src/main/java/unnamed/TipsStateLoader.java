/*
 * Order-creation presenter for tips that places an order from driver estimations, the user
 * decision and the active order's promotion. The constructor builds a data stream combining
 * estimations and decision with the driver order state into TipsState, and a state stream merging
 * the three sources' state sets, then hands both to setup with the lifecycle switch. Orders and
 * cancellations go through the session host, and cancellations carry the decided-not-to-go status.
 */
package unnamed;

import java.util.List;
import io.reactivex.Observable;

public class TipsStateLoader extends OrderCreationPresenter<TipsState> {
   private final DataSource<OptionalValue<List<Estimation>>> estimations;
   private final DataSource<OptionalValue<Boolean>> enabled;
   private final DataSource<DriverOrderState> state;
   private final SessionHost host;

   public TipsStateLoader(DataSource<OptionalValue<List<Estimation>>> estimations, DataSource<OptionalValue<Boolean>> enabled, DataSource<DriverOrderState> state, SessionHost host, SinkSwitcher lifeCycle) {
      super(estimations, enabled);
      this.estimations = estimations;
      this.enabled = enabled;
      this.state = state;
      this.host = host;
      // The fields must already be assigned here, because combineInputs reads estimations, enabled
      // and state.
      Observable dataStream = this.combineInputs();
      Observable stateStream = Observable.combineLatest(estimations.getStateStream(), enabled.getStateStream(), state.getStateStream(), TripleSetCombiner.getInstance());
      this.setup(dataStream, stateStream, lifeCycle);
   }

   @Override
   protected Maybe<EntityId> requestOrder(TipsState task) {
      // The promotion taken from the active order is passed on into the new order.
      return this.host.createOrder(task.driversWithEstimations.get(), task.promotion);
   }

   @Override
   protected Maybe<BooleanResult> cancelOrder(EntityId orderId) {
      // No further argument is given beyond the order id and the decided-not-to-go status.
      return this.host.cancelOrder(orderId, OrderStatus.CANCELLED_DECIDED_NOT_TO_GO, null);
   }

   private Observable<TipsState> combineInputs() {
      // combineLatest emits once every input has emitted, and again whenever any of them changes.
      return Observable.combineLatest(combineData(this.estimations.getDataStream(), this.enabled.getDataStream()), this.state.getDataStream(), TipsStateCombiner.getInstance());
   }
}
