package unnamed;

import java.util.List;

/**
 * The passenger's session as the pickup screen uses it: the session's storage and server calls,
 * the formatter of address rows, and the map's services.
 */
public interface OrderRepository extends SessionHost, FormatterProvider {

    /**
     * The drivers within the radius of the point, in meters.
     */
    Maybe<List<DriverPosition>> findDrivers(MapPoint point, int radius);
}
