/*
 * Extends the route-info node so that each search request it produces carries the passenger tip.
 * All ten data sources and the lifecycle switch go to the superclass unchanged, and the combined
 * request stream is then mapped through TipAmountApplier, which reads the tips provider each time
 * a request is emitted.
 */
package unnamed;

import java.util.List;
import io.reactivex.Observable;

public class PassengerTipsLoader extends RouteInfoNode {
   /**
    * Package-visible so TipAmountApplier can read it; it is queried for every emitted request, so
    * a changed stored default reaches later requests.
    */
   final ValueProvider<Double> tips;

   protected PassengerTipsLoader(DataSource<Route> fromDataSource, DataSource<Route> toDataSource, DataSource<OptionalValue<Integer>> requestIndexDataSource, DataSource<OptionalValue<RequestParams>> requestParamsDataSource, DataSource<List<PaymentType>> payModesDataSource, DataSource<OptionalValue<TimestampOffset>> scheduledTimestamp, DataSource<List<EntityId>> paymentIdsDataSource, DataSource<Pair<EntityId, EntityId>> couponDataSource, DataSource<List<RouteExtra>> promoInfos, DataSource<OptionalValue<String>> notesDataSource, SinkSwitcher lifeCycle, ValueProvider<Double> tips) {
      super(fromDataSource, toDataSource, requestIndexDataSource, requestParamsDataSource, payModesDataSource, scheduledTimestamp, paymentIdsDataSource, couponDataSource, promoInfos, notesDataSource, lifeCycle);
      this.tips = tips;
   }

   @Override
   protected Observable<SearchRequest> combineResults(DataSource<Route> fromLoader, DataSource<Route> toLoader, DataSource<OptionalValue<Integer>> requestIndexLoader, DataSource<OptionalValue<RequestParams>> requestParamsLoader, DataSource<List<PaymentType>> payModesLoader, DataSource<OptionalValue<TimestampOffset>> scheduledTimeLoader, DataSource<List<EntityId>> paymentIdsLoader, DataSource<Pair<EntityId, EntityId>> couponLoader, DataSource<List<RouteExtra>> promoInfosLoader, DataSource<OptionalValue<String>> notesLoader) {
      // Mapping after the superclass combine leaves its request building untouched and only sets
      // the tips field, to 0.0 when no default is stored.
      return super.combineResults(fromLoader, toLoader, requestIndexLoader, requestParamsLoader, payModesLoader, scheduledTimeLoader, paymentIdsLoader, couponLoader, promoInfosLoader, notesLoader).map(TipAmountApplier.ofTipApplier(this));
   }
}
