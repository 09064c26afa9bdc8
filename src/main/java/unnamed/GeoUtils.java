/*
 * One haversine routine serves both MapPoint and GeoFix pairs, and the same mean radius drives the
 * viewport, offset and bearing helpers, so their distances agree. Inputs are in degrees and
 * results in meters, except offset's heading, which takes radians. describe formats a place's
 * address with a distance suffix.
 */
package unnamed;

/**
 * Distances on the earth, taken as a sphere, in meters.
 */
public final class GeoUtils {

    /**
     * With this radius, one degree of latitude is about 111.2 km.
     */
    private static final double EARTH_RADIUS_METERS = 6371009.0;

    private GeoUtils() {
    }

    public static double distance(MapPoint a, MapPoint b) {
        return distance(a.lat, a.lng, b.lat, b.lng);
    }

    public static float distanceBetween(GeoFix a, GeoFix b) {
        return (float) distance(a.lat, a.lng, b.lat, b.lng);
    }

    public static MapPoint toMapPoint(GeoFix fix) {
        return new MapPoint(fix.lat, fix.lng);
    }

    /**
     * True for two points at the same position; false if either is null.
     */
    public static boolean isSame(MapPoint a, MapPoint b) {
        return a != null && b != null && a.lat == b.lat && a.lng == b.lng;
    }

    /**
     * The area that just holds a circle of the given radius, in meters, around the center.
     */
    public static Viewport viewportAround(MapPoint center, double radiusMeters) {
        // The radius as an arc angle, doubled for the full height: 1000 m gives about 0.018
        // degrees.
        double latSpan = 2 * Math.toDegrees(radiusMeters / EARTH_RADIUS_METERS);
        // A degree of longitude shrinks by cos(latitude), so the span widens away from the equator
        // and is twice the height at 60 degrees.
        double lngSpan = latSpan / Math.cos(Math.toRadians(center.lat));
        return new Viewport(center, new Span(latSpan, lngSpan));
    }

    /**
     * The point the given distance away in the given direction, in radians clockwise from north.
     */
    public static MapPoint offset(MapPoint from, double heading, double meters) {
        double angle = meters / EARTH_RADIUS_METERS;
        double lat1 = Math.toRadians(from.lat);
        double lat2 = Math.asin(Math.sin(lat1) * Math.cos(angle) + Math.cos(lat1) * Math.sin(angle) * Math.cos(heading));
        double dLng = Math.atan2(Math.sin(heading) * Math.sin(angle) * Math.cos(lat1), Math.cos(angle) - Math.sin(lat1) * Math.sin(lat2));
        return new MapPoint(Math.toDegrees(lat2), from.lng + Math.toDegrees(dLng));
    }

    /**
     * The direction from a to b at a, in degrees clockwise from north, from -180 to 180.
     */
    public static double bearing(MapPoint a, MapPoint b) {
        double lat1 = Math.toRadians(a.lat);
        double lat2 = Math.toRadians(b.lat);
        double dLng = Math.toRadians(b.lng - a.lng);
        // atan2 of the east and north parts: due east along the equator gives 90, due west gives
        // -90.
        return Math.toDegrees(Math.atan2(Math.sin(dLng) * Math.cos(lat2),
                Math.cos(lat1) * Math.sin(lat2) - Math.sin(lat1) * Math.cos(lat2) * Math.cos(dLng)));
    }

    /**
     * The address line of a place, and its distance when one is given (above 0): "Main St 1, 350 m",
     * "Main St 1, 1.2 km".
     */
    public static String describe(AddressInfo place, float distanceMeters) {
        String line = place.address != null ? place.address : "";
        // Zero or below means no distance, so only the line is returned.
        if (distanceMeters <= 0) {
            return line;
        }
        // Under 1000 m the value rounds to whole meters, so 999.6 gives "1000 m". From 1000 it is
        // one decimal of km in the US locale, always with a dot: 1234 gives "1.2 km".
        String distance = distanceMeters < 1000 ? Math.round(distanceMeters) + " m"
                : String.format(java.util.Locale.US, "%.1f km", distanceMeters / 1000);
        // An empty address yields the distance alone.
        return line.isEmpty() ? distance : line + ", " + distance;
    }

    /** Haversine great-circle distance. */
    private static double distance(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        // min(1, ...) keeps asin in its domain when rounding pushes sqrt(h) just above 1 for
        // nearly opposite points.
        return 2 * EARTH_RADIUS_METERS * Math.asin(Math.min(1, Math.sqrt(h)));
    }
}
