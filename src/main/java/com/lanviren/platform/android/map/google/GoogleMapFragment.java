/*
 * Wraps a MapView in a support fragment and forwards the fragment's life to it, then keeps two
 * maps, items to overlays and routes to polylines, as the record of what should be on screen. Show
 * and remove calls update those maps at any time. While no GoogleMap is attached they only record
 * the key. attachMap runs when getMapAsync delivers the map: it draws every recorded item and
 * route and applies a camera move asked for earlier. onDestroyView drops the map and every drawn
 * object but keeps the keys, so a new view redraws the same content.
 */
package com.lanviren.platform.android.map.google;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import unnamed.Consumer;
import unnamed.GeoFix;
import unnamed.MapItem;
import unnamed.MapOverlay;
import unnamed.MapPoint;
import unnamed.MapPointType;
import unnamed.MapRoute;
import unnamed.Viewport;

/**
 * The app's map over Google Maps: it keeps the items and routes shown, draws them once the map is
 * ready and again when they change, shows the own position, and moves and reports the camera.
 * Items are drawn by the overlays that createMarker makes.
 */
public abstract class GoogleMapFragment extends Fragment {

    /**
     * Zoom used only on the first camera move, when moveCamera targets a point before anything has
     * set the camera.
     */
    private static final float DEFAULT_ZOOM = 16;

    /**
     * Insertion order is kept, so attachMap redraws items in the order they were first shown. A
     * null value means the item is recorded but not drawn yet.
     */
    private final Map<MapItem, MapOverlay> overlays = new LinkedHashMap<>();
    /**
     * Same scheme as overlays: a null polyline means the route waits for a map.
     */
    private final Map<MapRoute, Polyline> routes = new LinkedHashMap<>();
    /**
     * One fixed point is reused for the own position, so each setMyLocation hits the same key and
     * createMarker gets the overlay drawn last time.
     */
    private final MapPoint myLocation = new MapPoint(MapPointType.MyLocation);
    private boolean hasMyLocation;
    /**
     * False until the first call to move, so only the first moveCamera zooms to DEFAULT_ZOOM;
     * later ones keep the user's zoom.
     */
    private boolean cameraSet;
    /**
     * Only the last moveCamera before the map is ready is kept; attachMap applies it without
     * animation.
     */
    private MapPoint pendingCenter;
    private MapView mapView;
    private GoogleMap map;
    private Consumer<MapPoint> cameraListener;

    /**
     * The overlay that draws the item: the old one brought up to date, or a new one.
     */
    public abstract MapOverlay createMarker(MapItem item, MapOverlay oldMarker);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // MapView needs onCreate, onResume, onPause and onDestroy forwarded from the fragment,
        // which the lifecycle overrides below do.
        mapView = new MapView(getActivity());
        mapView.onCreate(savedInstanceState);
        mapView.getMapAsync(this::attachMap);
        return mapView;
    }

    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    public void onPause() {
        mapView.onPause();
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        mapView.onDestroy();
        map = null;
        // Values are cleared, not keys: the map objects die with the view, but the items stay
        // recorded so that attachMap draws them again on the next view.
        for (Map.Entry<MapItem, MapOverlay> entry : overlays.entrySet()) {
            entry.setValue(null);
        }
        for (Map.Entry<MapRoute, Polyline> entry : routes.entrySet()) {
            entry.setValue(null);
        }
        super.onDestroyView();
    }

    private void attachMap(GoogleMap map) {
        this.map = map;
        // Each time the camera stops, the listener gets the new center from getCenter.
        map.setOnCameraIdleListener(() -> {
            if (cameraListener != null) {
                cameraListener.accept(getCenter());
            }
        });
        // Loops over copies because showMarker and showRoute write back into the maps being
        // walked.
        for (MapItem item : new ArrayList<>(overlays.keySet())) {
            showMarker(item);
        }
        for (MapRoute route : new ArrayList<>(routes.keySet())) {
            showRoute(route);
        }
        // A move requested before the map existed is applied now, after the content is drawn.
        if (pendingCenter != null) {
            moveCamera(pendingCenter, false);
            pendingCenter = null;
        }
        onMapReady();
    }

    /**
     * Called once the map can be used.
     */
    protected void onMapReady() {
    }

    public boolean isMapReady() {
        return map != null;
    }

    public void showMarker(MapItem item) {
        // The current overlay, null when the item is new or its view was destroyed.
        MapOverlay old = overlays.get(item);
        if (map == null) {
            // Without a map the item is only recorded, keeping any old overlay, and attachMap
            // draws it later.
            overlays.put(item, old);
            return;
        }
        MapOverlay overlay = createMarker(item, old);
        // createMarker may return the old overlay updated in place; only a different one causes
        // the old one to be taken off the map.
        if (old != null && old != overlay) {
            old.remove();
        }
        overlays.put(item, overlay);
        overlay.draw(map);
    }

    public void removeMarker(MapItem item) {
        MapOverlay overlay = overlays.remove(item);
        if (overlay != null) {
            overlay.remove();
        }
    }

    public void showRoute(MapRoute route) {
        // Without a map, line stays as it is (null for a new route) and only the key is recorded.
        Polyline line = routes.get(route);
        if (map != null) {
            List<LatLng> points = new ArrayList<>();
            for (MapPoint point : route.getPoints()) {
                points.add(new LatLng(point.lat, point.lng));
            }
            // The first show adds a blue polyline; later shows replace its points, so a route
            // keeps one line.
            if (line == null) {
                line = map.addPolyline(new PolylineOptions().addAll(points).color(Color.BLUE));
            } else {
                line.setPoints(points);
            }
        }
        routes.put(route, line);
    }

    public void removeRoute(MapRoute route) {
        Polyline line = routes.remove(route);
        if (line != null) {
            line.remove();
        }
    }

    public void setMyLocation(GeoFix location) {
        // A null fix is ignored and the last known position stays; the button works once any fix
        // has come.
        if (location != null) {
            myLocation.setPosition(location);
            hasMyLocation = true;
            showMarker(myLocation);
        }
    }

    /**
     * The button moves the camera to the own position, once it is known.
     */
    public void setMyLocationButton(ImageView button) {
        button.setOnClickListener(v -> {
            if (hasMyLocation) {
                moveCamera(myLocation, true);
            }
        });
    }

    /**
     * Centers the map on the point; the first move also zooms in to street level. Before the map
     * is ready, it is centered there once it is.
     */
    public void moveCamera(MapPoint center, boolean animate) {
        if (map == null) {
            pendingCenter = center;
        } else {
            LatLng target = new LatLng(center.lat, center.lng);
            // Example: before any move, moveCamera zooms to 16 around the point; after a
            // moveCamera or a showViewport, it only recenters.
            move(cameraSet ? CameraUpdateFactory.newLatLng(target) : CameraUpdateFactory.newLatLngZoom(target, DEFAULT_ZOOM), animate);
        }
    }

    public void showViewport(Viewport viewport, boolean animate) {
        if (map != null) {
            // Half the span on each side of the center: center (10, 20) with span (2, 4) gives
            // bounds from (9, 18) to (11, 22), fitted with no padding.
            double lat = viewport.span.latSpan / 2;
            double lng = viewport.span.lngSpan / 2;
            LatLngBounds bounds = new LatLngBounds(new LatLng(viewport.center.lat - lat, viewport.center.lng - lng),
                    new LatLng(viewport.center.lat + lat, viewport.center.lng + lng));
            move(CameraUpdateFactory.newLatLngBounds(bounds, 0), animate);
        }
    }

    private void move(CameraUpdate update, boolean animate) {
        // Set for viewport moves too, so a later moveCamera keeps the zoom that the viewport
        // chose.
        cameraSet = true;
        if (animate) {
            map.animateCamera(update);
        } else {
            map.moveCamera(update);
        }
    }

    /**
     * @return the point at the middle of the map, or null while the map is not ready
     */
    public MapPoint getCenter() {
        if (map == null) {
            return null;
        }
        CameraPosition camera = map.getCameraPosition();
        return new MapPoint(camera.target.latitude, camera.target.longitude);
    }

    public void setCameraListener(Consumer<MapPoint> listener) {
        cameraListener = listener;
    }
}
