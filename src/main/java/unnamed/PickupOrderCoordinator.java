/*
 * Drives the pickup map. On attach it hooks up the camera and the dispatch feed of drivers, places
 * the own fix and the running order's driver, and moves the camera to the first waypoint, else the
 * last fix, else the stored pin. Screen-driven moves set movingByScreen and block the pickup
 * through PickupDispatchCallback until the camera idles. Each idle stores the center and tells the
 * listeners whether the user made the move. Fixes recenter the map only before the first idle and
 * while there is no waypoint. onCardLocation shows or hides the order driver's marker and reports
 * changes to PickupOrderCallback.
 */
package unnamed;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The map of the pickup screen: the own position, the drivers near the pickup and the driver of
 * a running order. Until the map has settled once, it follows the own position; it tells its
 * listeners each point the pin settles on, and keeps the last one, so that the map opens there
 * the next time.
 */
public class PickupOrderCoordinator {

    /**
     * Store key of the last idle center, kept as "lat,lng".
     */
    static final String LAST_PIN = "pickup_last_pin";

    private final Interactor interactor;
    private final DispatchController dispatchController;
    private final KeyValueStore store;
    private final PickupDispatchCallback dispatchCallback;
    private final PickupOrderCallback orderCallback;
    /**
     * Copy-on-write, so a listener may remove itself during onPinMoved without breaking the loop.
     */
    private final List<CoordinatorListener> listeners = new CopyOnWriteArrayList<>();
    /**
     * Driver markers by driver id, so each feed update moves the existing markers instead of
     * adding new ones.
     */
    private final Map<String, MapPoint> drivers = new HashMap<>();
    /**
     * Held in a field so that the same reference can be removed from the dispatch controller.
     */
    private final Consumer<List<DriverPosition>> driversListener = this::showDrivers;
    /**
     * A single marker, reused for the running order's driver.
     */
    private final MapPoint orderDriver = new MapPoint(MapPointType.DriverLocationBusy);
    private TaxiMapView map;
    private GeoFix lastFix;
    /**
     * Set on the first camera idle; after that, fixes no longer move the camera.
     */
    private boolean settled;
    /**
     * True from a moveTo until the next idle, which marks that idle as not the user's.
     */
    private boolean movingByScreen;
    private boolean orderRunning;

    public PickupOrderCoordinator(Interactor interactor, DispatchController dispatchController, MessageScheduler scheduler,
            KeyValueStore store, PickupDispatchCallback dispatchCallback, PickupOrderCallback orderCallback) {
        this.interactor = interactor;
        this.dispatchController = dispatchController;
        this.store = store;
        this.dispatchCallback = dispatchCallback;
        this.orderCallback = orderCallback;
    }

    /**
     * Shows the map of the view, or, given null, lets go of the map shown.
     */
    public void attach(PickupView view) {
        // Unhooks the previous map first, so that its camera and the driver feed stop calling in,
        // and drops the markers tied to it.
        if (map != null) {
            map.setCameraListener(null);
            dispatchController.removeListener(driversListener);
            drivers.clear();
        }
        map = view != null ? view.getMapView() : null;
        if (map == null) {
            return;
        }
        map.setCameraListener(this::onCameraIdle);
        dispatchController.addListener(driversListener);
        if (lastFix != null) {
            map.setMyLocation(lastFix);
        }
        if (orderRunning) {
            map.showMarker(orderDriver);
        }
        // The start point is the first waypoint, then the last fix, then the stored pin; with none
        // of these, the camera stays where it is.
        MapPoint start = interactor.size() > 0 ? interactor.get(0).point
                : lastFix != null ? GeoUtils.toMapPoint(lastFix) : storedPin();
        if (start != null) {
            moveTo(start);
        }
    }

    public void addListener(CoordinatorListener listener) {
        listeners.add(listener);
    }

    public void removeListener(CoordinatorListener listener) {
        listeners.remove(listener);
    }

    /**
     * Moves the map's pin to the point.
     */
    public void moveTo(MapPoint point) {
        if (map != null) {
            movingByScreen = true;
            // Blocks the pickup before the camera moves, so that setting the pickup waits for the
            // idle that follows.
            dispatchCallback.onMoveStarted();
            map.moveCamera(point, true);
        }
    }

    public void onGeoFix(GeoFix fix) {
        lastFix = fix;
        if (map != null) {
            map.setMyLocation(fix);
            // Follows the fix only before the first idle, when no screen move is under way and no
            // waypoint exists, so a pin the user placed is not overridden.
            if (!settled && !movingByScreen && interactor.size() == 0) {
                moveTo(GeoUtils.toMapPoint(fix));
            }
        }
    }

    /**
     * The driver of the passenger's running order is at the fix; a null fix ends the order's
     * display.
     */
    public void onCardLocation(EntityId driverId, GeoFix fix) {
        boolean running = fix != null;
        // The position is kept on the marker even while no map is attached, so the next attach
        // shows it in place.
        if (running) {
            orderDriver.setPosition(fix);
        }
        if (map != null) {
            if (running) {
                map.showMarker(orderDriver);
            } else {
                map.removeMarker(orderDriver);
            }
        }
        // The callback hears only changes, not every fix.
        if (orderRunning != running) {
            orderRunning = running;
            orderCallback.onOrderRunning(running);
        }
    }

    /**
     * Lets go of the map and the listeners.
     */
    public void release() {
        attach(null);
        listeners.clear();
    }

    private void onCameraIdle(MapPoint center) {
        // An idle after a moveTo counts as the screen's move; any other idle counts as the user's.
        boolean byUser = !movingByScreen;
        if (movingByScreen) {
            movingByScreen = false;
            dispatchCallback.onMoveEnded();
        }
        settled = true;
        // Saved on every idle, so the next attach without a waypoint or a fix opens here.
        store.put(LAST_PIN, center.lat + "," + center.lng);
        for (CoordinatorListener listener : listeners) {
            listener.onPinMoved(center, byUser);
        }
    }

    private MapPoint storedPin() {
        String pin = store.get(LAST_PIN);
        if (pin == null) {
            return null;
        }
        String[] parts = pin.split(",");
        // Expects the "lat,lng" form that onCameraIdle writes.
        return new MapPoint(Double.parseDouble(parts[0]), Double.parseDouble(parts[1]));
    }

    private void showDrivers(List<DriverPosition> positions) {
        // Starts with every known id; the ids still left after the loop are gone from the feed and
        // lose their marker.
        Set<String> gone = new HashSet<>(drivers.keySet());
        for (DriverPosition position : positions) {
            gone.remove(position.id);
            MapPoint marker = drivers.get(position.id);
            if (marker == null) {
                marker = new MapPoint(position.busy ? MapPointType.DriverLocationBusy : MapPointType.DriverLocationOnline);
                drivers.put(position.id, marker);
            }
            // The type is set on every update because a driver can switch between busy and online.
            marker.setType(position.busy ? MapPointType.DriverLocationBusy : MapPointType.DriverLocationOnline);
            marker.setPosition(new GeoFix(position.lat, position.lng, 0));
            map.showMarker(marker);
        }
        for (String id : gone) {
            map.removeMarker(drivers.remove(id));
        }
    }
}
