/*
 * Joins each DriverOrderState with the latest SearchRequest. It checks the request with the
 * validity predicate and, when it passes, keeps the candidates whose vehicle type and service
 * filter match it, less those bound to an excluded driver. Each input gives one Pair, followed by
 * a state of null once it is done. An invalid request gives a null key with an empty list.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import io.reactivex.Observable;
import io.reactivex.functions.Predicate;

/**
 * The tariffs a booking's search request can be served on: those offered at the pickup for the
 * request's service class, without the excluded drivers' own. A request the validity check turns
 * down gives no request to search with.
 */
public class DriverSearch extends StreamNode<Pair<SearchRequest, List<DriverCandidate>>, Pair<DriverOrderState, SearchRequest>> {

    private final ValueProvider<Set<EntityId>> excludedDrivers;
    private final Predicate<SearchRequest> validity;
    /**
     * @param orderSettings the settings new orders are taken with; the validity check covers what
     *                      a search needs of them
     */
    @SuppressWarnings("unchecked")
    public DriverSearch(DataSource<DriverOrderState> driverOrderState, DataSource<SearchRequest> searchRequest,
                        ValueProvider excludedDrivers, Predicate validity, OrderSettings orderSettings, SinkSwitcher switcher) {
        this.excludedDrivers = excludedDrivers;
        this.validity = validity;
        // Data and state each combine both sources with combineLatest, so a change in either the
        // order state or the request gives a new pass.
        setup(Observable.combineLatest(driverOrderState.getDataStream(), searchRequest.getDataStream(), Pair::of),
                Observable.combineLatest(driverOrderState.getStateStream(), searchRequest.getStateStream(), StateSets::merge),
                switcher);
    }

    @Override
    protected boolean isChanged(Pair<SearchRequest, List<DriverCandidate>> last, Pair<SearchRequest, List<DriverCandidate>> value) {
        // Every result is passed on, even one equal to the last.
        return true;
    }

    @Override
    protected Observable<Pair<SearchRequest, List<DriverCandidate>>> createSource(Pair<DriverOrderState, SearchRequest> in) {
        SearchRequest request = in.getValue();
        boolean valid;
        try {
            // Predicate.test may throw a checked exception, which is wrapped unchecked so that
            // createSource can pass it on.
            valid = validity.test(request);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        List<DriverCandidate> candidates = new ArrayList<>();
        if (valid) {
            // The excluded set is read afresh on every pass, so it reflects the exclusions at that
            // moment.
            Set<EntityId> excluded = excludedDrivers.get();
            for (DriverCandidate candidate : in.getKey().candidates) {
                if (candidate.vehicleType == request.vehicleType && candidate.serviceFilter == request.serviceFilter
                        && (candidate.driverId == null || !excluded.contains(candidate.driverId))) {
                    candidates.add(candidate);
                }
            }
        }
        Pair<SearchRequest, List<DriverCandidate>> result = valid
                ? Pair.of(request, candidates)
                : Pair.<SearchRequest, List<DriverCandidate>>of(null, Collections.<DriverCandidate>emptyList());
        // emitState(null) runs only once the single value has completed, so the state clears after
        // the result has been delivered.
        return Observable.just(result).doOnComplete(() -> emitState(null));
    }
}
