/*
 * Keeps the order's map current: the driver marker, one marker per waypoint, and a coloured marker
 * per driver tag. A RouteMapDelegate loads routes and calls back showRoute and updateCamera. An
 * order stream loads the order route once, when the order first turns ARRIVED or TRANSFERRING. The
 * mode switches between MULTI and ORDINARY from status and trip info, and getBoundsPoints picks
 * what the camera fits. Nearly every change ends in updateCamera.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import io.reactivex.subjects.PublishSubject;

public class RouteMapPresenter extends BaseMapPresenter {
	private GeoFix driverLocation;
	/**
	 * Waypoint index picks the type, with the last entry reused. Example: five waypoints get A, B,
	 * C, Order and Order.
	 */
	private final MapPointType[] waypointTypes = new MapPointType[]{MapPointType.WaypointA, MapPointType.WaypointB, MapPointType.WaypointC, MapPointType.Order};
	private final SubscriptionBag disposables = new SubscriptionBag();
	private final PublishSubject<Order> orderSubject = PublishSubject.create();
	private MapPoint driverMarker = new MapPoint(MapPointType.DriverLocationOnline);
	private List<MapPoint> waypointMarkers = new ArrayList();
	/**
	 * Both maps are keyed by driver tag id. lastPointsById holds the last map point seen for each
	 * tag.
	 */
	private HashMap<EntityId, MapPoint> markersById = new HashMap();
	private HashMap<EntityId, MapPoint> lastPointsById = new HashMap();
	/**
	 * RouteUpdateConsumer fills this route's points.
	 */
	MapRoute orderRoute = new MapRoute(RouteType.ORDER_ROUTE);
	private Order order;
	private final RouteMapDelegate delegate;

	public RouteMapPresenter(Order order, MessageScheduler handler, DataSource dataSource, RouteSource routeSource) {
		this.order = order;
		// The delegate receives the pickup point once, from the first order.
		this.delegate = new RouteMapDelegate(this, handler, dataSource, order.getPickupLocation(), routeSource);
		// The mode is set from the first order before any order is emitted.
		this.updateMode();
		// Loads the order route once the order reaches the arrived or transferring status
		this.disposables.subscribe(this.orderSubject.filter(ArrivedPredicate.getInstance()).take(1L).map(RouteUpdatesExtractor.getInstance()), RouteUpdateConsumer.create(this));
	}

	@Override
	public Collection<MapPoint> getBoundsPoints() {
		List<MapPoint> points = new LinkedList();
		OrderStatus status = this.order.getStatus();
		MapMode mode = this.getMode();
		// The driver location is added whenever known, in every mode.
		if (this.driverLocation != null) {
			points.add(GeoUtils.toMapPoint(this.driverLocation));
		}

		GeoFix target;
		switch (mode) {
			case DISABLED:
			case ORDINARY:
			default:
				return points;
			case MULTI:
				// In MULTI, the trip's destination is fitted on trip and the pickup otherwise.
				// While searching, the tags' last points and the delegate's points are added as
				// well.
				if (OrderStatuses.isOnTrip(status)) {
					target = this.order.getDestinationLocation();
				} else {
					target = this.order.getPickupLocation();
				}

				if (target != null) {
					points.add(GeoUtils.toMapPoint(target));
				}

				if (OrderStatuses.isSearching(status)) {
					points.addAll(this.lastPointsById.values());
					points.addAll(this.delegate.getMapPoints());
				}

				return points;
		}
	}

	@Override
	public void onMapReady() {
		super.onMapReady();
		this.updateCamera();
	}

	public void setOrder(Order order) {
		this.order = order;
		this.rebuildWaypoints();
		MapMode mode = this.getMode();
		OrderStatus status = order.getStatus();
		// MULTI falls back to ORDINARY on trip without trip info, the same rule updateMode
		// applies.
		if (mode == MapMode.MULTI && OrderStatuses.isOnTrip(status) && order.getTripInfo() == null) {
			this.setMode(MapMode.ORDINARY);
		}

		this.updateCamera();
		boolean searching = OrderStatuses.isSearching(status);
		// While searching, auto-centering and gestures are off.
		this.setAutoCenter(!searching);
		this.setGesturesEnabled(!searching);
		// Emitted last, so only the first ARRIVED or TRANSFERRING order loads the route.
		this.orderSubject.onNext(order);
	}

	public void setDriverLocation(GeoFix location) {
		this.driverLocation = location;
		this.driverMarker.setPosition(location);
		this.showMarker(this.driverMarker, false);
		this.updateCamera();
	}

	public void pushDriverLocation(GeoFix location) {
		this.setMyLocation(location);
	}

	@Override
	public boolean onModeButtonClick() {
		// The mode switches before the base handling runs, and true is always returned.
		this.updateMode();
		super.onModeButtonClick();
		return true;
	}

	public void updateDriverTag(DriverTag tag) {
		// The delegate tracks the tag first. Then its marker is created, or moved and recoloured
		// by green-card state.
		this.delegate.trackDriverTag(tag);
		MapPointType type = this.waypointTypeFor(tag);
		EntityId id = tag.getId();
		MapPoint marker = this.markersById.get(id);
		GeoFix location = tag.getDriver().getLocation();
		if (marker == null) {
			marker = new MapPoint(type, location);
			this.markersById.put(id, marker);
		} else {
			marker.setPosition(location);
			marker.setType(type);
		}

		// A tag without a location loses its marker but keeps its last point in lastPointsById.
		if (location != null) {
			this.showMarker(marker, false);
			MapPoint previousPoint = this.lastPointsById.get(id);
			MapPoint point = GeoUtils.toMapPoint(location);
			// The camera refits only when the point moved compared with the stored last point.
			if (!GeoUtils.isSame(previousPoint, point)) {
				this.lastPointsById.put(id, point);
				this.updateCamera();
			}
		} else {
			this.removeMarker(marker);
		}

	}

	public void removeDriverTag(DriverTag tag) {
		this.delegate.untrackDriverTag(tag);
		EntityId id = tag.getId();
		MapPoint marker = this.markersById.remove(id);
		if (marker != null) {
			this.removeMarker(marker);
		}

		// The last point is dropped even when no marker existed, and the camera then refits.
		this.lastPointsById.remove(id);
		this.updateCamera();
	}

	@Override
	public void destroy() {
		// The delegate and the order stream are released before the base teardown.
		this.delegate.release();
		this.disposables.clear();
		super.destroy();
	}

	@Override
	protected void onMapElementsChanged(MapElementPair<MapPoint, MapRoute> elements) {
		super.onMapElementsChanged(elements);
		this.updateCamera();
	}

	private MapPointType waypointTypeFor(DriverTag tag) {
		return tag.hasGreenCard() ? MapPointType.DriverLocationOnlineGreenCard : MapPointType.DriverLocationOnlineYellowCard;
	}

	private void updateMode() {
		MapMode mode = this.getMode();
		// MULTI always goes to ORDINARY. From ORDINARY or DISABLED the mode becomes MULTI, except
		// an on-trip order without trip info, which gets ORDINARY.
		switch (mode) {
			case MULTI:
				this.setMode(MapMode.ORDINARY);
				break;
			case ORDINARY:
			case DISABLED:
				OrderStatus status = this.order.getStatus();
				if (OrderStatuses.isSearching(status)) {
					this.setMode(MapMode.MULTI);
				} else {
					TripInfo tripInfo = this.order.getTripInfo();
					if (OrderStatuses.isOnTrip(status) && tripInfo == null) {
						this.setMode(MapMode.ORDINARY);
					} else {
						this.setMode(MapMode.MULTI);
					}
				}
		}

	}

	private void rebuildWaypoints() {
		// Old waypoint markers come off first, so repeated setOrder calls leave no stale pins.
		for (MapPoint marker : this.waypointMarkers) {
			this.removeMarker(marker);
		}

		this.waypointMarkers.clear();
		List<GeoFix> waypoints = this.order.getWaypoints();
		if (waypoints != null) {
			this.waypointMarkers = new ArrayList(waypoints.size());

			for (int index = 0; index < waypoints.size(); ++index) {
				GeoFix waypoint = waypoints.get(index);
				// A null waypoint gets no marker but still uses up its index. Example: waypoints
				// null, p, q give p type B and q type C.
				if (waypoint != null) {
					MapPoint marker = new MapPoint(this.waypointTypes[Math.min(index, this.waypointTypes.length - 1)], waypoint);
					this.waypointMarkers.add(marker);
					this.showMarker(marker, false);
				}
			}
		}

	}
}
