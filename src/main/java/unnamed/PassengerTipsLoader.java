package unnamed;

import java.util.List;
import io.reactivex.Observable;

/**
 * A RouteInfoNode that adds the passenger tip to every search request. All sources except the tip
 * supplier go unchanged to the parent.
 */
public class PassengerTipsLoader extends RouteInfoNode {
   final ValueProvider<Double> tips;

   protected PassengerTipsLoader(DataSource<Route> fromDataSource, DataSource<Route> toDataSource, DataSource<OptionalValue<Integer>> paymentTypeDataSource, DataSource<OptionalValue<RequestParams>> requestParamsDataSource, DataSource<List<PaymentType>> payModesDataSource, DataSource<OptionalValue<TimestampOffset>> scheduledTimestamp, DataSource<List<EntityId>> drivers, DataSource<Pair<EntityId, EntityId>> recentlySharingPair, DataSource<List<RouteExtra>> promoInfos, DataSource<OptionalValue<String>> notification, SinkSwitcher lifeCycle, ValueProvider<Double> tips) {
      super(fromDataSource, toDataSource, paymentTypeDataSource, requestParamsDataSource, payModesDataSource, scheduledTimestamp, drivers, recentlySharingPair, promoInfos, notification, lifeCycle);
      this.tips = tips;
   }

   @Override
   protected Observable<SearchRequest> combineResults(DataSource<Route> fromLoader, DataSource<Route> toLoader, DataSource<OptionalValue<Integer>> paymentListLoader, DataSource<OptionalValue<RequestParams>> requestParamsLoader, DataSource<List<PaymentType>> payModesLoader, DataSource<OptionalValue<TimestampOffset>> scheduledTimeLoader, DataSource<List<EntityId>> excludedDriversLoader, DataSource<Pair<EntityId, EntityId>> recentlySharingPairLoader, DataSource<List<RouteExtra>> promoInfosLoader, DataSource<OptionalValue<String>> notificationLoader) {
      // Each request built by the parent is passed through TipAmountApplier, so the tip is set
      // before the request leaves this node. The supplier is queried again for every request.
      return super.combineResults(fromLoader, toLoader, paymentListLoader, requestParamsLoader, payModesLoader, scheduledTimeLoader, excludedDriversLoader, recentlySharingPairLoader, promoInfosLoader, notificationLoader).map(TipAmountApplier.ofTipApplier(this));
   }
}
