package unnamed;

/**
 * The time zone service: which zone a point is in.
 */
public interface TimeZoneService {

    /**
     * @return the zone id of the point and the zone's offset from UTC, in milliseconds, at the
     *         time given
     */
    Maybe<Pair<String, Long>> getTimeZone(MapPoint point, long time);
}
