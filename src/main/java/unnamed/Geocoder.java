package unnamed;

/**
 * Tells what lies at a point on the map: an address, or the time zone there.
 */
public interface Geocoder<T> {

    /**
     * @return what lies at the point, or a Maybe of null when nothing is known there
     */
    Maybe<T> geocode(MapPoint point);
}
