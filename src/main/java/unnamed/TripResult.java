/*
 * Mutable holder filled by TripResultBuilder.buildResult; cost, fixedCost and priceOptionsCount
 * keep their defaults unless some candidate fare yields a non-null cost.
 */
package unnamed;

import java.util.List;

public class TripResult {
    public TripEstimate tripEstimation;
    public Money cost;
    public boolean fixedCost;
    public int priceOptionsCount;
    public List<PriceOption> fixedPriceFares;

    @Override
    public String toString() {
        return "Result{" +
               "tripEstimation=" + tripEstimation +
               ", cost=" + cost +
               ", fixedCost=" + fixedCost +
               ", priceOptionsCount=" + priceOptionsCount +
               ", fixedPriceFares=" + fixedPriceFares +
               '}';
    }
}
