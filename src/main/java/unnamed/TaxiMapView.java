/*
 * Lets presenters drive the map without platform types. Markers and routes are added and removed
 * per item, the own position and the camera are set directly, and the camera listener reports the
 * centre each time a move ends.
 */
package unnamed;

/**
 * The map as presenters see it: the items and routes it shows, the own position, and its camera.
 */
public interface TaxiMapView {

    /**
     * The overlay that draws the item: the old one brought up to date, or a new one.
     */
    MapOverlay createMarker(MapItem item, MapOverlay oldMarker);

    /**
     * Shows the item, or draws it again if it changed since it was shown.
     */
    void showMarker(MapItem item);

    void removeMarker(MapItem item);

    void showRoute(MapRoute route);

    void removeRoute(MapRoute route);

    /**
     * Shows the own position, with its accuracy; the my-location button moves the camera there.
     */
    void setMyLocation(GeoFix location);

    void moveCamera(MapPoint center, boolean animate);

    void showViewport(Viewport viewport, boolean animate);

    /**
     * The point at the middle of the map, where the pin stands.
     */
    MapPoint getCenter();

    /**
     * Hears where the middle of the map is each time the camera stops moving.
     */
    void setCameraListener(Consumer<MapPoint> listener);
}
