/*
 * Specializes the drivers-order presenter for tip-aware booking. It swaps in a route-info node
 * that stamps the stored default tip onto search requests, a driver search that reads the
 * session's excluded drivers and validates requests, and an order source driven by
 * TipsStateLoader. The default tip is read through a provider built once in the constructor from
 * the settings store.
 */
package unnamed;

import java.util.Set;

public class PassengerTipsPresenter extends DriversOrderPresenter {
   private final SessionHost host;
   private final ValueProvider<Double> defaultTips;

   public PassengerTipsPresenter(DirectionsService directions, TimeZoneService timeZones, Interactor waypoints, SessionHost host, KeyValueStore settings) {
      super(directions, timeZones, waypoints, host);
      this.host = host;
      // Passes this presenter so parse failures are logged through its logger.
      this.defaultTips = DefaultTipsSupplier.ofDefaultTips(this, settings);
   }

   @Override
   protected RouteInfoNode createRouteInfoNode(DataSource<OptionalValue<TimestampOffset>> scheduledTimestamp, SinkSwitcher lifeCycle) {
      PassengerTipsLoader loader = new PassengerTipsLoader(this.getFromSource(), this.getToSource(), this.getRequestIndex(), this.getServiceClass(), this.getPaymentTypes(), scheduledTimestamp, this.getPaymentIds(), this.getCoupon(), this.getPromoInfos(), this.getNotes(), lifeCycle, this.defaultTips);
      // Started before it is returned, so the superclass receives a node that is already running.
      loader.start();
      return loader;
   }

   @Override
   protected DriverSearch createDriverSearch(DataSource<DriverOrderState> driverOrderState, DataSource<SearchRequest> searchRequest, SinkSwitcher lifeCycle) {
      // The excluded set is read through a provider on each use; ValidityPredicate demands two
      // points and at least one leg.
      return new DriverSearch(driverOrderState, searchRequest, ExcludedSetSupplier.ofExcludedSet(this), ValidityPredicate.getInstance(), this.host.getOrderSettings(), lifeCycle);
   }

   @Override
   protected DataSource<OptionalValue<EntityId>> createOrderSource(SinkSwitcher lifeCycle) {
      DataSource driverOrderStateSource = this.getDriverOrderStateSource();
      DataSource estimations = this.getEstimationsSource();
      ValueSink userDecision = this.getUserDecisionSink();
      // The user decision sink is passed where TipsStateLoader expects its enabled source.
      return new TipsStateLoader(estimations, userDecision, driverOrderStateSource, this.host, lifeCycle);
   }

   @Override
   protected Set<EntityId> getExcludedDrivers() {
      return this.host.getExcludedDriverIds();
   }
}
