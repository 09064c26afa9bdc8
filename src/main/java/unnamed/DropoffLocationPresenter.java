/*
 * The search runs through DelayedPlaceSearch, which is fed the pickup address by nearPlace and
 * reports loading and results back through its listener. A picked row resolves to an address and
 * is stored as waypoint 1 of the booking. The title, the confirm button and the map marker then
 * follow from it. The view, list and map are held only while attached. The confirming flag lets a
 * waiting confirm register only one state wait at a time.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.subjects.BehaviorSubject;

/**
 * The presenter of the dropoff page: typing in the address field lists the matching places near
 * the pickup; the place picked becomes the booking's dropoff, shown on the map, and lets the user
 * confirm it. With doWaiting set, confirming waits until the booking holds the dropoff.
 */
public class DropoffLocationPresenter extends StepPresenter<DropoffAddressView> implements DropoffAddressCallback {

    /** How far from the pickup typed searches reach, in meters. */
    static final int SEARCH_RADIUS = 50000;
    /** The waypoint of the dropoff. */
    static final int DROPOFF = 1;

    private final DriversOrderPresenter booking;
    private final boolean doWaiting;
    private final PlaceService places;
    private final DelayedPlaceSearch search;
    /**
     * Latest pickup address, empty at first. It is handed to the search at construction, and
     * onQueryChanged pushes a fresh value before each search.
     */
    private final BehaviorSubject<OptionalValue<AddressInfo>> nearPlace = BehaviorSubject.createDefault(OptionalValue.<AddressInfo>empty());
    /**
     * A single marker that is reused: showOnMap overwrites its coordinates and type, so the map is
     * always given this same object.
     */
    private final MapPoint dropoffMarker = new MapPoint(0, 0);
    /**
     * Set only while a view is attached; showPlaces does nothing while it is null.
     */
    private AddressListView list;
    /**
     * The map last handed to showOnMap, cleared on detach. setDropoff redraws only while it is
     * set.
     */
    private TaxiMapView map;
    /**
     * True from the first waiting confirm until the booking holds the dropoff. Repeated clicks in
     * that time register no second wait.
     */
    private boolean confirming;

    /**
     * @param doWaiting whether confirming waits until the booking holds the dropoff
     */
    public DropoffLocationPresenter(PresenterContext<?, ?> context, DriversOrderPresenter booking, boolean doWaiting) {
        super(context);
        this.booking = booking;
        this.doWaiting = doWaiting;
        // The container's actor must be a PassengerState, and the place search must be a
        // PlaceService, or these casts throw.
        AppComponent app = ((PassengerState) context.getContainer().getActor()).getAppComponent();
        places = (PlaceService) app.getPlaceSearch();
        search = new DelayedPlaceSearch(places, app.getHandler(), nearPlace, new SearchStateListener() {
            @Override
            public void onLoadingChanged(boolean isSearching) {
                // Search callbacks can come while no view is attached. The null check then skips
                // the spinner.
                if (getView() != null) {
                    getView().getAddressView().setSpinnerVisible(isSearching);
                }
            }

            @Override
            public void onResultsReady() {
                showPlaces();
            }
        });
    }

    @Override
    protected void onViewAttached(DropoffAddressView view) {
        // The address view must be an AddressListView for this cast. Once the listener is set, the
        // presenter hears its queries and picks.
        list = (AddressListView) view.getAddressView();
        list.setListener(this);
        // Title is the dropoff's address name when the booking already has a dropoff with an
        // address, else null.
        view.getAddressView().setTitle(getDropoff() != null && getDropoff().address != null ? getDropoff().address.name : null);
        view.setConfirmVisible(getDropoff() != null);
        // The map may be ready later than the view. showOnMap then runs with it and keeps it for
        // later redraws.
        view.setMapCallback(this::showOnMap);
    }

    @Override
    protected void onViewDetached(DropoffAddressView view) {
        // Clears the list's listener before dropping the references, so the old list stops calling
        // this presenter.
        list.setListener(null);
        list = null;
        map = null;
    }

    @Override
    protected void onClosed() {
        search.clear();
    }

    @Override
    public void onQueryChanged(String query) {
        // Waypoint 0 is the pickup when the booking has any waypoints. Searches are centred there
        // and its address goes to nearPlace.
        WaypointItem pickup = booking.getInteractor().size() > 0 ? booking.getInteractor().get(0) : null;
        nearPlace.onNext(OptionalValue.ofNullable(pickup != null ? pickup.address : null));
        // A null query gets no filter, and the list is redrawn at once from what the search now
        // holds. A query such as "air" with a pickup at P gets SearchFilter(P, 50000); without a
        // pickup the centre is null.
        search.search(query, query == null ? null : new SearchFilter(pickup != null ? pickup.point : null, SEARCH_RADIUS));
        if (query == null) {
            showPlaces();
        }
    }

    @Override
    public void onItemPicked(int position) {
        // A null Maybe leaves the pick ignored. A failed or null result also sets nothing.
        Maybe<AddressInfo> address = search.getAddressAt(position);
        if (address != null) {
            address.addListener(result -> {
                if (result.isSuccess() && result.getResult() != null) {
                    setDropoff(result.getResult());
                }
            });
        }
    }

    /**
     * Keeps the dropoff among the passenger's places on the server.
     */
    @Override
    public void onSaveClicked() {
        WaypointItem dropoff = getDropoff();
        if (dropoff != null && dropoff.address != null) {
            // Nothing is saved until the dropoff has an address. The user id goes to the server as
            // its decimal text.
            places.savePlace(String.valueOf(((SessionHost) getModel()).getUserId()), dropoff.address, false);
        }
    }

    @Override
    public void onConfirmClicked() {
        // With no dropoff yet, confirm does nothing in either mode.
        if (getDropoff() == null) {
            return;
        }
        // Without doWaiting the page finishes at once. With it, the first click registers one
        // state wait, and later clicks are ignored until that wait sees the dropoff held.
        if (!doWaiting) {
            onFinished(true);
        } else if (!confirming) {
            confirming = true;
            booking.awaitStates(states -> {
                // Either state counts as held, with or without an address. Returning true ends the
                // wait, and false keeps it for the next states.
                boolean held = states.contains("STATE_DROPOFF_WAYPOINT_OK") || states.contains("STATE_DROPOFF_WAYPOINT_OK_WITHOUT_ADDRESS");
                if (held) {
                    // Cleared before finishing, so a later confirm on this presenter can wait
                    // again.
                    confirming = false;
                    onFinished(true);
                }
                return held;
            });
        }
    }

    @Override
    public void onBackClicked() {
        onFinished(false);
    }

    /**
     * The booking's dropoff, or null while it has none.
     */
    public WaypointItem getDropoff() {
        Interactor waypoints = booking.getInteractor();
        // DROPOFF is 1, so a booking with only a pickup (size 1) has no dropoff and this returns
        // null.
        return waypoints.size() > DROPOFF ? waypoints.get(DROPOFF) : null;
    }

    private void setDropoff(AddressInfo address) {
        // Stores the picked address as waypoint 1, with the address's location as its point and
        // the prediction CHOSEN.
        booking.getInteractor().set(DROPOFF, new WaypointItem(address.location, address, ItemPrediction.CHOSEN));
        logEvent("dropoffSet", address.name);
        if (getView() != null) {
            getView().getAddressView().setTitle(address.name);
            getView().setConfirmVisible(true);
        }
        // Redraws only if the map has already arrived. Otherwise showOnMap draws the dropoff when
        // the map is delivered.
        if (map != null) {
            showOnMap(map);
        }
    }

    private void showOnMap(TaxiMapView map) {
        // Kept so that later picks can redraw the marker on the same map.
        this.map = map;
        WaypointItem dropoff = getDropoff();
        if (dropoff != null) {
            // Copies the coordinates into the shared marker and marks it as waypoint B before it
            // is shown.
            dropoffMarker.lat = dropoff.point.lat;
            dropoffMarker.lng = dropoff.point.lng;
            dropoffMarker.setType(MapPointType.WaypointB);
            map.showMarker(dropoffMarker);
            map.moveCamera(dropoff.point, false);
        } else if (booking.getInteractor().size() > 0) {
            map.moveCamera(booking.getInteractor().get(0).point, false);
        }
    }

    private void showPlaces() {
        if (list != null) {
            List<AddressItem> items = new ArrayList<>();
            // Rebuilds the whole list from the search's current results each time, in their order.
            for (int i = 0; i < search.getCount(); i++) {
                items.add(search.getItemAt(i));
            }
            list.setItems(null, items);
        }
    }

    private void logEvent(String name, Object... args) {
        // Debug line is the name followed by the bracketed arguments: logEvent("dropoffSet",
        // "Airport") logs "dropoffSet[Airport]".
        logger.debug(name + java.util.Arrays.toString(args));
    }
}
