/*
 * Singleton predicate used by distinctUntilChanged in ChangedPointsEstimations to skip repeated
 * inputs.
 */
package unnamed;

import java.util.List;
import io.reactivex.functions.BiPredicate;

/** Treats two estimation inputs as equal when their points and timestamps match. */
final class EstimatePairEquality implements BiPredicate<Pair<List<MapPoint>, Long>, Pair<List<MapPoint>, Long>> {
    private static final EstimatePairEquality INSTANCE = new EstimatePairEquality();

    private EstimatePairEquality() {}

    public static BiPredicate<Pair<List<MapPoint>, Long>, Pair<List<MapPoint>, Long>> getInstance() {
        return INSTANCE;
    }

    @Override
    public boolean test(Pair<List<MapPoint>, Long> a, Pair<List<MapPoint>, Long> b) {
        // Points are matched by ListComparison with PointDistanceComparator, which yields the
        // GeoUtils distance of each point pair; timestamps use Objects.equals, so two nulls count
        // as equal.
        return ListComparison.equalElements(a.getKey(), b.getKey(), PointDistanceComparator.getInstance())
                && java.util.Objects.equals(a.getValue(), b.getValue());
    }
}
