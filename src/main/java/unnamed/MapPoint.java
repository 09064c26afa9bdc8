/*
 * Mutable map point that the message codec also sends. Setters raise the changed flag only when
 * something may look different, and the map clears it after drawing, so the map redraws only
 * flagged points. A new point, including one read by MessageCodec, starts flagged, so its first
 * draw always happens.
 */
package unnamed;

/**
 * A point on the map, in degrees. A point that the map shows has a type, which picks how it is
 * drawn, and a flag that tells the map to draw it again: setting its position or type raises it,
 * and the map clears it once the point is drawn.
 */
public class MapPoint implements MapItem {

    /**
     * Assigning lat, lng or radius directly does not raise the changed flag; only setPosition
     * does.
     */
    public double lat;
    public double lng;
    /** The accuracy of the position, in meters; the types drawn as circles take it as radius. */
    public double radius;
    /**
     * Picks the icon and shape; null until set by a constructor or setType.
     */
    private MapPointType type;
    /**
     * Transient, so MessageCodec neither writes nor reads it; its initializer runs in every
     * constructor, the codec's included, so each new point starts flagged for drawing.
     */
    private transient boolean changed = true;

    /**
     * For the message codec.
     */
    private MapPoint() {
    }

    public MapPoint(double lat, double lng) {
        this.lat = lat;
        this.lng = lng;
    }

    /**
     * A point with no position yet; it is shown once setPosition gives it one.
     */
    public MapPoint(MapPointType type) {
        this.type = type;
    }

    public MapPoint(MapPointType type, GeoFix position) {
        // Delegates so the type is set first; a null position leaves the point at 0,0.
        this(type);
        setPosition(position);
    }

    public MapPointType getType() {
        return type;
    }

    public void setType(MapPointType type) {
        // Raises the flag only on an actual change, so setting the same type again causes no
        // redraw.
        if (this.type != type) {
            this.type = type;
            changed = true;
        }
    }

    /**
     * Moves the point to the fix; a null fix leaves it where it is.
     */
    public void setPosition(GeoFix position) {
        // Any non-null fix raises the flag, even with the same coordinates.
        if (position != null) {
            lat = position.lat;
            lng = position.lng;
            radius = position.accuracy;
            changed = true;
        }
    }

    public boolean isChanged() {
        return changed;
    }

    /**
     * The map calls this after drawing, so the next change raises the flag again.
     */
    public void clearChanged() {
        changed = false;
    }
}
