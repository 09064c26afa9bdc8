package unnamed;

import java.util.List;

/** Treats two estimation inputs as equal when their points and timestamps match. */
final class EstimatePairEquality implements BiEquality<KeyValuePair<List<MapPoint>, Long>> {
    private static final EstimatePairEquality INSTANCE = new EstimatePairEquality();

    private EstimatePairEquality() {}

    public static BiEquality<KeyValuePair<List<MapPoint>, Long>> getInstance() {
        return INSTANCE;
    }

    @Override
    public boolean isEqual(KeyValuePair<List<MapPoint>, Long> a, KeyValuePair<List<MapPoint>, Long> b) {
        // Equal only if both point lists match element by element and the timestamps match.
        return ListComparison.equalElements(a.getKey(), b.getKey(), PointDistanceComparator.getInstance())
                && ValueUtils.areEqual(a.getValue(), b.getValue());
    }
}
