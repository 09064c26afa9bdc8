/*
 * Singleton returning the GeoUtils distance between two map points; AlwaysEmitTripEstimations uses
 * it to compare new points with the last ones.
 */
package unnamed;

final class PointOrderComparator implements BiComparator<MapPoint, MapPoint, Double> {
    private static final PointOrderComparator INSTANCE = new PointOrderComparator();

    private PointOrderComparator() {}

    public static BiComparator<MapPoint, MapPoint, Double> getInstance() {
        return INSTANCE;
    }

    @Override
    public Double compare(MapPoint a, MapPoint b) {
        return GeoUtils.distance(a, b);
    }
}
