/*
 * A Message whose kind decides which fields matter; the shown callers fill text and areaId for
 * SEARCH, placeId for DETAILS and userId for SAVED, and a point and radius for NEARBY and
 * AT_POINT.
 */
package unnamed;

/**
 * Asks the server for places, type 801; the reply is a PlacesReply.
 */
public class PlaceQuery extends Message {

    /**
     * What is asked for.
     */
    public enum Kind {
        /** Places whose name or address holds the text, nearest to the point first. */
        SEARCH,
        /** Places within the radius of the point, nearest first. */
        NEARBY,
        /** The address at the point: the nearest place within the radius. */
        AT_POINT,
        /** The place with the id. */
        DETAILS,
        /** The places the user saved. */
        SAVED
    }

    public Kind kind;
    public String text;
    public double lat;
    public double lng;
    /** In meters; 0 for no limit. */
    public int radius;
    /** Keeps a search to the places of this area, when set. */
    public String areaId;
    public String placeId;
    public String userId;

    PlaceQuery() {
    }

    public PlaceQuery(Kind kind, MapPoint point, int radius) {
        this.kind = kind;
        // A null point leaves lat and lng at 0, as PlaceService's saved-place and details queries
        // send.
        if (point != null) {
            lat = point.lat;
            lng = point.lng;
        }
        this.radius = radius;
    }

    @Override
    public int getType() {
        return 801;
    }
}
