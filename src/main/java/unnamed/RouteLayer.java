/*
 * Keeps one MapRoute per tracked driver tag and reports it through onRouteReady and
 * onRouteRemoved, which subclasses implement. Each trackDriverTag starts one route load whose
 * result is posted to the handler, so the maps are only touched on that handler's thread. The
 * order stream clears every route once the order stops searching, and release stops listening and
 * clears too.
 */
package unnamed;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The routes of the drivers asked to take an order while it searches: each tracked driver's way to
 * the pickup. A route is reported ready when its points come and removed when its driver is no
 * longer tracked or the order stops searching.
 */
abstract class RouteLayer {

    private final MessageScheduler handler;
    private final GeoFix pickupLocation;
    private final RouteSource routeSource;
    /**
     * Routes already drawn, keyed by driver tag id.
     */
    private final Map<EntityId, MapRoute> routes = new HashMap<>();
    /**
     * The running or finished load of each tracked tag; a tag present here is still tracked.
     */
    private final Map<EntityId, Disposable> loads = new HashMap<>();
    /**
     * Holds the order stream subscription so release can stop it.
     */
    private final CompositeDisposable subscriptions = new CompositeDisposable();

    RouteLayer(MessageScheduler handler, DataSource<Order> dataSource, GeoFix pickupLocation, RouteSource routeSource) {
        this.handler = handler;
        this.pickupLocation = pickupLocation;
        this.routeSource = routeSource;
        // Runs on every order update, so clear may run several times; a later clear finds nothing
        // left to remove.
        subscriptions.add(dataSource.getDataStream().subscribe(order -> {
            if (!OrderStatuses.isSearching(order.getStatus())) {
                // Posted rather than called, since the stream may emit on another thread than the
                // one using the maps.
                handler.post(this::clear);
            }
        }));
    }

    abstract void onRouteReady(MapRoute route, boolean animate);

    abstract void onRouteRemoved(MapRoute route);

    /**
     * Follows the tag's driver: its route to the pickup is drawn, again as the driver moves.
     */
    void trackDriverTag(DriverTag tag) {
        GeoFix location = tag.getDriver().getLocation();
        // Without both ends there is no route, so the tag is left as it was and any earlier route
        // stays drawn.
        if (location == null || pickupLocation == null) {
            return;
        }
        EntityId id = tag.getId();
        // Drops a load still running for this tag, so only the newest driver location produces a
        // route.
        Disposable previous = loads.remove(id);
        if (previous != null) {
            previous.dispose();
        }
        // take(1) keeps only the first route result of each load.
        loads.put(id, routeSource.routeToPickup(location).take(1).subscribe(result -> handler.post(() -> {
            // A tag untracked or cleared before the post ran is no longer in loads, so a late
            // result draws nothing.
            if (!loads.containsKey(id)) {
                return;
            }
            MapRoute route = routes.get(id);
            // The first result creates the route and later ones update the same object, so
            // subclasses see one route per driver.
            if (route == null) {
                route = new MapRoute(RouteType.ORDER_ROUTE);
                routes.put(id, route);
            }
            route.setPoints(result.points);
            // Always reported without animation.
            onRouteReady(route, false);
        })));
    }

    void untrackDriverTag(DriverTag tag) {
        Disposable load = loads.remove(tag.getId());
        if (load != null) {
            load.dispose();
        }
        // Removal is reported only if a route had been drawn; a tag whose load never finished just
        // loses its load.
        MapRoute route = routes.remove(tag.getId());
        if (route != null) {
            onRouteRemoved(route);
        }
    }

    /**
     * The points of every route shown.
     */
    Collection<MapPoint> getMapPoints() {
        // Flattens all routes into one list, in no fixed route order since routes is a HashMap.
        List<MapPoint> points = new ArrayList<>();
        for (MapRoute route : routes.values()) {
            points.addAll(route.getPoints());
        }
        return points;
    }

    void release() {
        subscriptions.clear();
        clear();
    }

    private void clear() {
        for (Disposable load : loads.values()) {
            load.dispose();
        }
        loads.clear();
        // Iterates a copy, so a subclass callback that changes routes cannot break the loop.
        for (MapRoute route : new ArrayList<>(routes.values())) {
            onRouteRemoved(route);
        }
        routes.clear();
    }
}
