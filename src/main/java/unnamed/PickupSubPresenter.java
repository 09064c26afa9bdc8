/*
 * Fills the pickup screen's address list from one of two sources, chosen by the query. A non-null
 * query runs the delayed typed search around the pickup; a null query lists the saved places
 * followed by the nearby results. showItems rebuilds the list whenever a search reports results or
 * the saved places load, and it records which rows are saved places so that a tapped position can
 * be mapped back to its source. Once its Maybe resolves, a picked address becomes the pickup
 * through the waypoint presenter. Saving writes the pickup's address both to the local PlaceStore
 * and to the place service.
 */
package unnamed;

import io.reactivex.subjects.BehaviorSubject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The pickup screen's search: with the search box empty it lists the passenger's saved places and
 * the places near the pickup; typing lists the places that match, near the pickup. A place
 * picked becomes the pickup. The pickup can be saved among the passenger's places, which are
 * also kept on the server.
 */
public class PickupSubPresenter extends BaseCreatePresenter<PickupView> implements AddressListView.Listener {

    /** How far from the pickup places are listed, in meters. */
    static final float NEARBY_RADIUS = 500;
    /** How far from the pickup typed searches reach, in meters. */
    static final int SEARCH_RADIUS = 50000;

    private final CreateOrderPickupPresenter presenter;
    private final OrderRepository session;
    private final PlaceService places;
    private final PlaceStore placeStore;
    /**
     * The current pickup address handed to the typed search; it starts empty and is updated on
     * every query change.
     */
    private final BehaviorSubject<OptionalValue<AddressInfo>> selectedPlace = BehaviorSubject.createDefault(OptionalValue.<AddressInfo>empty());
    private final DelayedPlaceSearch typedSearch;
    private final AddressSearchManager nearbySearch;
    /**
     * Saved places in row order, as last shown; rows beyond its size belong to the nearby search.
     */
    private final List<AddressInfo> savedShown = new ArrayList<>();
    private AddressListView list;
    /**
     * Which source the rows came from; it must match the last showItems for picks to map to the
     * right address.
     */
    private boolean typing;

    public PickupSubPresenter(PresenterContext<?, ?> context, CreateOrderPickupPresenter presenter) {
        super(context);
        this.presenter = presenter;
        session = (OrderRepository) getModel();
        places = getComponentHost().getPlaces();
        placeStore = new PlaceStore(session);
        // Shared by both searches: loading toggles the spinner, and results redraw the list.
        SearchStateListener listener = new SearchStateListener() {
            @Override
            public void onLoadingChanged(boolean isSearching) {
                PickupView view = getView();
                if (view != null) {
                    view.getSearchPanel().setSpinnerVisible(isSearching);
                }
            }

            @Override
            public void onResultsReady() {
                showItems();
            }
        };
        typedSearch = new DelayedPlaceSearch(getComponentHost().getPlaceSearch(), getComponentHost().getMessageScheduler(),
                selectedPlace, listener);
        nearbySearch = new AddressSearchManager(places.nearbyPlaces(), places.addressesAt(), session, listener);
    }

    @Override
    protected void attachView(PickupView view) {
        super.attachView(view);
        list = view.getAddressList();
        list.setListener(this);
        // Reloads on every attach, merging the server's places into the local store.
        loadSavedPlaces();
    }

    @Override
    protected void detachView(PickupView view) {
        // Clearing list makes showItems do nothing while detached.
        if (list != null) {
            list.setListener(null);
            list = null;
        }
        super.detachView(view);
    }

    @Override
    protected void onUnbind() {
        typedSearch.clear();
        super.onUnbind();
    }

    /**
     * An empty box lists the saved places and those near the pickup.
     */
    @Override
    public void onQueryChanged(String query) {
        WaypointItem pickup = presenter.waypointPresenter.getPickup();
        selectedPlace.onNext(OptionalValue.ofNullable(pickup != null ? pickup.address : null));
        // Only a null query counts as not typing; an empty string still runs the typed search.
        typing = query != null;
        if (typing) {
            typedSearch.search(query, new SearchFilter(pickup != null ? pickup.point : null, SEARCH_RADIUS));
        } else {
            typedSearch.search(null, null);
            // Without a pickup, no nearby search starts.
            if (pickup != null) {
                nearbySearch.search(pickup.point, NEARBY_RADIUS);
            }
            showItems();
        }
    }

    @Override
    public void onItemPicked(int position) {
        Maybe<AddressInfo> address;
        if (typing) {
            address = typedSearch.getAddressAt(position);
        } else if (position < savedShown.size()) {
            address = new PresentMaybe<>(savedShown.get(position));
        } else {
            address = nearbySearch.getAddressAt(position - savedShown.size());
        }
        logEvent(true, "addressPicked", position);
        // A null Maybe means the source had no address for that position; the tap then does
        // nothing beyond the log.
        if (address != null) {
            address.addListener(result -> {
                // A failed or empty result leaves the pickup unchanged.
                if (result.isSuccess() && result.getResult() != null) {
                    presenter.waypointPresenter.setAddress(result.getResult());
                }
            });
        }
    }

    /**
     * Saves the pickup's place among the passenger's own, here and on the server.
     */
    @Override
    public void onSaveClicked() {
        WaypointItem pickup = presenter.waypointPresenter.getPickup();
        // Without a pickup address there is nothing to save.
        if (pickup == null || pickup.address == null) {
            return;
        }
        logEvent(true, "savePlace", pickup.address.id);
        placeStore.savePlace(new SavedPlace(pickup.address));
        // The server copy is keyed by the user id as text.
        places.savePlace(String.valueOf(session.getUserId()), pickup.address, false);
    }

    /**
     * The places saved on the server join those kept here.
     */
    private void loadSavedPlaces() {
        places.getSavedPlaces(String.valueOf(session.getUserId())).addListener(result -> {
            if (result.isSuccess()) {
                List<SavedPlace> kept = CollectionUtils.nonNullList(placeStore.getPlaces());
                List<AddressInfo> fetched = new ArrayList<>(result.getResult());
                // The server lists the newest first, and each place saved here goes first.
                Collections.reverse(fetched);
                for (AddressInfo place : fetched) {
                    boolean known = false;
                    for (SavedPlace saved : kept) {
                        // Matches by id, so a server place already stored here is not added a
                        // second time.
                        known |= place.id.equals(saved.info.id);
                    }
                    if (!known) {
                        placeStore.savePlace(new SavedPlace(place));
                    }
                }
                // Redraws even when nothing new was added.
                showItems();
            }
        });
    }

    private void showItems() {
        if (list == null) {
            return;
        }
        List<AddressItem> items = new ArrayList<>();
        AddressFormatter formatter = session.getFormatter();
        // Rebuilt together with the rows, so that onItemPicked maps positions to the current rows.
        savedShown.clear();
        String heading = null;
        if (typing) {
            for (int i = 0; i < typedSearch.getCount(); i++) {
                items.add(typedSearch.getItemAt(i));
            }
        } else {
            // Only the saved-and-nearby mode has a heading; the typed results go out with a null
            // heading.
            heading = getBookingStrings().nearbyPlaces();
            for (SavedPlace saved : CollectionUtils.nonNullList(placeStore.getPlaces())) {
                savedShown.add(saved.info);
                // Saved places are formatted as complete SAVED_POINT rows.
                items.add(formatter.fill(new AddressItem(), PointType.SAVED_POINT, saved.info, null, null, true, true,
                        CompletionState.Complete));
            }
            for (int i = 0; i < nearbySearch.getCount(); i++) {
                items.add(nearbySearch.getItem(i));
            }
        }
        list.setItems(heading, items);
    }
}
