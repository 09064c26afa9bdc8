/*
 * Builds a TripResult from a trip estimate and a list of driver candidates. Each candidate gets a
 * fare estimate, using a price option whose optionId equals its driverId when there is one. The
 * highest cost is kept together with whether that fare is fixed. With no candidates, only the trip
 * and the price options are set.
 */
package unnamed;

import java.util.HashMap;
import java.util.List;

public class TripResultBuilder {

    public static TripResult buildResult(TripEstimate trip, List<DriverCandidate> candidates, long startTime,
            long maxPickupEta, RouteOverride routeOverride, List<PriceOption> priceOptions) {
        TripResult result = new TripResult();
        result.tripEstimation  = trip;
        result.fixedPriceFares = priceOptions;
        if (CollectionUtils.isNotEmpty(candidates)) {
            Money maxCost = null;
            boolean fixedPrice = false;
            // Options are keyed by optionId and looked up by driverId; a later option with the
            // same id replaces an earlier one.
            HashMap<Object, PriceOption> priceOptionsMap = new HashMap<>();
            for (PriceOption priceOption : CollectionUtils.nonNullList(priceOptions)) {
                priceOptionsMap.put(priceOption.optionId, priceOption);
            }
            for (DriverCandidate candidate : candidates) {
                if (routeOverride != null) {
                    // The override is set on candidate.copy() rather than on the list element
                    // itself.
                    candidate = candidate.copy();
                    candidate.routeOverride = routeOverride;
                }

                PriceOption priceOption = priceOptionsMap.get(candidate.driverId);
                CreateRide request = FareEstimator.buildRequest(candidate, startTime, maxPickupEta);
                FareEstimate fare = FareEstimator.estimateFare(request, candidate.position, trip, priceOption);
                Money max = MoneyMath.max(maxCost, fare.cost);
                // The check compares references, so the maximum moves only when MoneyMath.max
                // returns a different object; if it returns the larger cost, costs 10, 15 and 12
                // leave 15 and that fare's fixed flag.
                if (maxCost != max && max != null) {
                    maxCost = max;
                    fixedPrice = fare.fixed;
                }
            }
            if (maxCost != null) {
                result.cost = maxCost;
                result.fixedCost = fixedPrice;
                // Counts every candidate, not only those with a matching price option.
                result.priceOptionsCount = candidates.size();
            }
        }
        return result;
    }
}
