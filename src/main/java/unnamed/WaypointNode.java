/*
 * Turns one waypoint of the booking into a route stream and a state stream. The constructor seeds
 * both, with an empty route and the unset state, and registers with the waypoints interactor. Each
 * later onItemChanged for its own index emits the new state first and the new route point second.
 * Both are BehaviorSubjects, so a new subscriber gets the latest value at once.
 */
package unnamed;

import java.util.Collections;
import java.util.Set;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

/**
 * One waypoint of the booking as a route source: it follows the stop at its index in the waypoint
 * list. Its state tells whether the waypoint is set, with or without an address; an unset dropoff
 * counts as set empty, an unset pickup has no state.
 */
public class WaypointNode implements DataSource<Route>, ItemChangeListener {

    private final int index;
    private final String prefix;
    private final BehaviorSubject<Route> routes = BehaviorSubject.createDefault(new Route(null, false));
    private final BehaviorSubject<Set<String>> states = BehaviorSubject.create();

    /**
     * @param index 0 for the pickup, 1 for the dropoff
     */
    public WaypointNode(Interactor waypoints, int index) {
        this.index = index;
        // Picks the pickup or dropoff state names; any index other than 0 gets the dropoff prefix.
        prefix = index == 0 ? "STATE_PICKUP_WAYPOINT_" : "STATE_DROPOFF_WAYPOINT_";
        states.onNext(stateOf(null));
        waypoints.addListener(this);
    }

    @Override
    public void onItemChanged(int tabIndex, ItemSource item, ItemPrediction prediction) {
        // A change for another index belongs to another node and is dropped here.
        if (tabIndex != index) {
            return;
        }
        WaypointItem stop = (WaypointItem) item;
        RoutePoint point = null;
        if (stop != null) {
            String address = stop.address != null ? stop.address.name : null;
            // The GeoFix gets 0 as its third value. The route point's label is the address name,
            // or null when the stop has no address.
            point = new RoutePoint(new GeoFix(stop.point.lat, stop.point.lng, 0), address);
        }
        states.onNext(stateOf(stop));
        routes.onNext(new Route(point, false));
    }

    @Override
    public Observable<Route> getDataStream() {
        return routes;
    }

    @Override
    public Observable<Set<String>> getStateStream() {
        // distinctUntilChanged drops a repeated state: two address updates in a row, both OK, give
        // one emission.
        return states.distinctUntilChanged();
    }

    private Set<String> stateOf(WaypointItem stop) {
        if (stop == null) {
            return index == 0 ? Collections.<String>emptySet() : Collections.singleton(prefix + "OK_EMPTY");
        }
        return Collections.singleton(prefix + (stop.address != null ? "OK" : "OK_WITHOUT_ADDRESS"));
    }
}
