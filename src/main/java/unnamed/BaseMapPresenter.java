/*
 * Keeps the markers, routes and own position a presenter shows, independent of whether a map is
 * attached, and mirrors each change onto the attached map. Attaching a map replays everything kept
 * onto it; removals go to the last map attached, since it may still show the element while
 * detached. updateCamera frames the subclass's getBoundsPoints: one point centers on it, several
 * fit their bounding box, none leaves the camera alone. Every marker or route change also reports
 * the current elements to onMapElementsChanged.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * Base of the presenters that draw on a screen's map: the markers and routes they show, the own
 * position, and the camera, which frames getBoundsPoints while it centers by itself. It keeps
 * what it shows while no map is attached and draws it all once one is; what it takes off meanwhile
 * it takes off the map last attached, which still shows it.
 */
public abstract class BaseMapPresenter {

    private final List<MapPoint> markers = new ArrayList<>();
    private final List<MapRoute> routes = new ArrayList<>();
    private TaxiMapView map;
    /**
     * Still set after the map detaches, and not cleared by destroy.
     */
    private TaxiMapView lastMap;
    /**
     * Starts disabled, so updateCamera does nothing until a mode is set.
     */
    private MapMode mode = MapMode.DISABLED;
    private boolean autoCenter = true;
    private GeoFix myLocation;

    /**
     * Draws on the host's map from now on; null leaves the map.
     */
    public void attachMapView(MapHost host) {
        // A host whose getMapView returns null detaches just like a null host.
        map = host == null ? null : host.getMapView();
        if (map != null) {
            lastMap = map;
            onMapReady();
        }
    }

    /**
     * The points the camera frames.
     */
    public abstract Collection<MapPoint> getBoundsPoints();

    /**
     * A map came: everything shown so far is drawn on it.
     */
    public void onMapReady() {
        for (MapPoint marker : markers) {
            map.showMarker(marker);
        }
        for (MapRoute route : routes) {
            map.showRoute(route);
        }
        if (myLocation != null) {
            map.setMyLocation(myLocation);
        }
    }

    public MapMode getMode() {
        return mode;
    }

    public void setMode(MapMode mode) {
        this.mode = mode;
    }

    /**
     * The passenger pressed the map's mode button: the camera frames again.
     */
    public boolean onModeButtonClick() {
        updateCamera();
        return true;
    }

    public void setAutoCenter(boolean autoCenter) {
        this.autoCenter = autoCenter;
    }

    /**
     * The map takes the passenger's gestures at all times: it keeps no switch for them.
     */
    public void setGesturesEnabled(boolean enabled) {
    }

    /**
     * Moves the camera to frame getBoundsPoints, unless the map is left to the passenger or
     * framing is off.
     */
    public void updateCamera() {
        // Framing needs an attached map, auto-centering on and a mode other than DISABLED.
        if (map == null || !autoCenter || mode == MapMode.DISABLED) {
            return;
        }
        Collection<MapPoint> points = getBoundsPoints();
        if (points.size() == 1) {
            // A single point is centered on directly, with no span to compute.
            map.moveCamera(points.iterator().next(), true);
        } else if (points.size() > 1) {
            // Bounds start inverted so the first point sets both ends; an empty collection falls
            // through both branches and moves nothing.
            double minLat = Double.MAX_VALUE, maxLat = -Double.MAX_VALUE, minLng = Double.MAX_VALUE, maxLng = -Double.MAX_VALUE;
            for (MapPoint point : points) {
                minLat = Math.min(minLat, point.lat);
                maxLat = Math.max(maxLat, point.lat);
                minLng = Math.min(minLng, point.lng);
                maxLng = Math.max(maxLng, point.lng);
            }
            // The center is the box's midpoint; for points (10, 20) and (12, 26) the viewport
            // centers on (11, 23) with a span of 2 by 6.
            map.showViewport(new Viewport(new MapPoint((minLat + maxLat) / 2, (minLng + maxLng) / 2),
                    new Span(maxLat - minLat, maxLng - minLng)), true);
        }
    }

    /**
     * Shows the marker, or draws it again where it is now.
     */
    public void showMarker(MapPoint marker, boolean animate) {
        // Adding a marker already kept does not duplicate it, but it is still drawn and reported
        // again.
        if (!markers.contains(marker)) {
            markers.add(marker);
        }
        if (map != null) {
            map.showMarker(marker);
        }
        onMapElementsChanged(getElements());
    }

    public void removeMarker(MapPoint marker) {
        // A marker not kept is ignored: nothing is removed and nothing is reported.
        if (markers.remove(marker)) {
            if (lastMap != null) {
                lastMap.removeMarker(marker);
            }
            onMapElementsChanged(getElements());
        }
    }

    public void showRoute(MapRoute route, boolean animate) {
        if (!routes.contains(route)) {
            routes.add(route);
        }
        if (map != null) {
            map.showRoute(route);
        }
        onMapElementsChanged(getElements());
    }

    public void removeRoute(MapRoute route) {
        if (routes.remove(route)) {
            if (lastMap != null) {
                lastMap.removeRoute(route);
            }
            onMapElementsChanged(getElements());
        }
    }

    public void setMyLocation(GeoFix location) {
        myLocation = location;
        // A null location is kept as the current position but nothing is sent to the map.
        if (map != null && location != null) {
            map.setMyLocation(location);
        }
    }

    /**
     * The markers and routes shown.
     */
    public MapElementPair<MapPoint, MapRoute> getElements() {
        // Unmodifiable views of the live lists, so they reflect later changes.
        return new MapElementPair<>(Collections.unmodifiableList(markers), Collections.unmodifiableList(routes));
    }

    /**
     * Called after a marker or route came or went.
     */
    protected void onMapElementsChanged(MapElementPair<MapPoint, MapRoute> elements) {
    }

    /**
     * Takes everything off the map.
     */
    public void destroy() {
        // Removes from the attached map only; a detached map keeps what it shows.
        if (map != null) {
            for (MapPoint marker : markers) {
                map.removeMarker(marker);
            }
            for (MapRoute route : routes) {
                map.removeRoute(route);
            }
        }
        markers.clear();
        routes.clear();
        map = null;
    }
}
