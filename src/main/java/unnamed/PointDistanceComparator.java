/*
 * Singleton that measures two map points by their GeoUtils distance; EstimatePairEquality uses it
 * through ListComparison to decide whether two point lists match.
 */
package unnamed;

final class PointDistanceComparator implements BiComparator<MapPoint, MapPoint, Double> {
    private static final PointDistanceComparator INSTANCE = new PointDistanceComparator();

    private PointDistanceComparator() {}

    public static BiComparator<MapPoint, MapPoint, Double> getInstance() {
        return INSTANCE;
    }

    @Override
    public Double compare(MapPoint a, MapPoint b) {
        return GeoUtils.distance(a, b);
    }
}
