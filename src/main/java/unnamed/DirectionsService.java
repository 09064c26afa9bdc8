package unnamed;

import java.util.List;

/**
 * The directions and distance service the booking's estimates use.
 */
public interface DirectionsService {

    /**
     * The distance and duration of a drive through the points in order, leaving at the time given
     * (null for now).
     */
    Maybe<EstimationData> estimate(List<MapPoint> points, Long departureTime, TrafficMode mode);

    /**
     * The distance and duration of a drive from one point to another, leaving now.
     */
    Maybe<EstimationData> calculateDistance(MapPoint from, MapPoint to);
}
