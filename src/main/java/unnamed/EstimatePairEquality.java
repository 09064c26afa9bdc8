package unnamed;

import java.util.List;
import io.reactivex.functions.BiPredicate;

/** Treats two estimation inputs as equal when their points and timestamps match. */
final class EstimatePairEquality implements BiPredicate<KeyValuePair<List<MapPoint>, Long>, KeyValuePair<List<MapPoint>, Long>> {
    private static final EstimatePairEquality INSTANCE = new EstimatePairEquality();

    private EstimatePairEquality() {}

    public static BiPredicate<KeyValuePair<List<MapPoint>, Long>, KeyValuePair<List<MapPoint>, Long>> getInstance() {
        return INSTANCE;
    }

    @Override
    public boolean test(KeyValuePair<List<MapPoint>, Long> a, KeyValuePair<List<MapPoint>, Long> b) {
        // Equal only if both point lists match element by element and the timestamps match.
        return ListComparison.equalElements(a.getKey(), b.getKey(), PointDistanceComparator.getInstance())
                && ValueUtils.areEqual(a.getValue(), b.getValue());
    }
}
