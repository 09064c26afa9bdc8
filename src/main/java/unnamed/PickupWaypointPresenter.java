/*
 * Keeps the pickup stop in the interactor in step with the map pin. Each move writes a provisional
 * stop at once, starts address, region and time-zone lookups, and rewrites the stop when the
 * address arrives. The three pending Maybe fields are the shared state: each callback checks that
 * its field still holds its own lookup, so a newer lookup or cancel() silences older ones. The
 * pickup presenter refreshes its button after every step. release() must end the presenter's use,
 * unhooking it from the coordinator.
 */
package unnamed;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The pickup under the map's pin: for each point the pin settles on, it asks for the point's
 * address, region and time zone, puts the pickup first among the stops of the ride, shows the
 * address on the search panel and tells its listeners. A place picked from a search or from the
 * saved places becomes the pickup as it is. While paused, as while the user edits the address,
 * the pin's moves are not followed.
 */
public class PickupWaypointPresenter implements CoordinatorListener {

    private final CreateOrderPickupPresenter presenter;
    private final Geocoder<AddressInfo> geocoder;
    private final Geocoder<Pair<String, Long>> timezoneResolver;
    private final OrderRepository repository;
    private final Interactor interactor;
    /**
     * The stop's position in the interactor's list; while the list is no longer than this, the
     * stop counts as absent.
     */
    private final int index;
    private final PickupOrderCoordinator coordinator;
    /**
     * Copy-on-write, so a listener may add listeners during an event loop without a
     * ConcurrentModificationException.
     */
    private final List<PickupWaypointListener> listeners = new CopyOnWriteArrayList<>();
    /**
     * Null while no panel is attached; every update is guarded, and setSearchPanel replays the
     * spinner and title on attach.
     */
    private SearchPanelView searchPanel;
    /**
     * Each pending field holds the lookup whose result is still wanted, or null; isResolving is
     * true while any is set.
     */
    private Maybe<AddressInfo> pendingAddress;
    private Maybe<RegionInfoContainer> pendingRegion;
    private Maybe<Pair<String, Long>> pendingTimezone;
    /**
     * Stops onGeoFix and onPinMoved from starting lookups; setAddress still works while paused.
     */
    private boolean paused;

    /**
     * @param placeSearch the place search, not needed by the pin itself
     * @param scheduler   the main thread, where the lookups already end
     * @param index       the stop the presenter sets: 0 for the pickup
     */
    public PickupWaypointPresenter(CreateOrderPickupPresenter presenter, PlaceSearch placeSearch, Geocoder<AddressInfo> geocoder,
            Geocoder<Pair<String, Long>> timezoneResolver, OrderRepository repository, MessageScheduler scheduler,
            Interactor interactor, int index, PickupOrderCoordinator coordinator) {
        this.presenter = presenter;
        this.geocoder = geocoder;
        this.timezoneResolver = timezoneResolver;
        this.repository = repository;
        this.interactor = interactor;
        this.index = index;
        this.coordinator = coordinator;
        // Registers for pin moves; release() is the matching removal, without which the
        // coordinator keeps this presenter reachable and notified.
        coordinator.addListener(this);
    }

    public void addListener(PickupWaypointListener listener) {
        listeners.add(listener);
    }

    /**
     * @return the pickup, or null while there is none
     */
    public WaypointItem getPickup() {
        // Before any pin move or pick the list may be shorter than index, so size is checked
        // before get.
        return interactor.size() > index ? interactor.get(index) : null;
    }

    public boolean isResolving() {
        return pendingAddress != null || pendingRegion != null || pendingTimezone != null;
    }

    public void setPaused(boolean paused) {
        this.paused = paused;
    }

    /**
     * The pin works the same in every region: it keeps nothing of the region's config.
     */
    public void setRegionConfig(RegionConfig config) {
    }

    public void setSearchPanel(SearchPanelView panel) {
        searchPanel = panel;
        if (panel != null) {
            // A panel attached mid-lookup shows the spinner at once; the title is set only when a
            // stop exists.
            panel.setSpinnerVisible(pendingAddress != null);
            if (interactor.size() > index) {
                AddressInfo address = interactor.get(index).address;
                panel.setTitle(address != null ? address.name : null);
            }
        }
    }

    /**
     * Before the map shows, the own position stands for the pickup.
     */
    public void onGeoFix(GeoFix fix) {
        // Only a fix arriving with no stop, no panel and no pause seeds the pickup, as PREDICTED;
        // once the stop exists, further fixes are ignored.
        if (interactor.size() <= index && searchPanel == null && !paused) {
            lookUp(GeoUtils.toMapPoint(fix), ItemPrediction.PREDICTED);
        }
    }

    @Override
    public void onPinMoved(MapPoint pin, boolean byUser) {
        // A pin less than 1 away by GeoUtils.distance from the current stop counts as the same
        // point, so it starts no lookup.
        boolean onPickup = interactor.size() > index && GeoUtils.distance(interactor.get(index).point, pin) < 1;
        if (!paused && !onPickup) {
            // A move is CHOSEN when the user made it or a stop already exists; only an automatic
            // move onto an empty list stays PREDICTED, e.g. byUser false with size 0 gives
            // PREDICTED, with size 1 CHOSEN.
            lookUp(pin, byUser || interactor.size() > index ? ItemPrediction.CHOSEN : ItemPrediction.PREDICTED);
        }
    }

    /**
     * Makes the place the pickup and moves the pin to it.
     */
    public void setAddress(AddressInfo place) {
        // Cancels first so a late address from an earlier pin lookup finds its field nulled and
        // cannot overwrite the picked place.
        cancel();
        // The place is stored with its address known, so no address lookup runs; only the region
        // and the zone are fetched below.
        interactor.set(index, new WaypointItem(place.location, place, ItemPrediction.CHOSEN));
        if (searchPanel != null) {
            searchPanel.setTitle(place.name);
        }
        // If the coordinator reports this move through onPinMoved, the pin sits on the new stop,
        // so the distance check starts nothing.
        coordinator.moveTo(place.location);
        lookUpRegion(place.location);
        // Listeners hear a picked place at once, while a pin choice reaches them only after its
        // address returns.
        for (PickupWaypointListener listener : listeners) {
            listener.onWaypointSet();
        }
    }

    public void onDialogResult(String tag, Destination destination, Result result) {
    }

    /**
     * Cancelling makes any late callbacks return early; the search panel reference is kept.
     */
    public void release() {
        cancel();
        coordinator.removeListener(this);
        listeners.clear();
    }

    private void lookUp(final MapPoint point, final ItemPrediction prediction) {
        cancel();
        // The stop is written with a null address right away, so getPickup and the pickup button
        // see the new point during the lookup.
        interactor.set(index, new WaypointItem(point, null, prediction));
        final Maybe<AddressInfo> address = geocoder.geocode(point);
        pendingAddress = address;
        if (searchPanel != null) {
            searchPanel.setSpinnerVisible(true);
        }
        // The identity check drops the result when a newer lookup or cancel() has replaced this
        // one.
        address.addListener(result -> {
            if (pendingAddress != address) {
                return;
            }
            pendingAddress = null;
            // A failed lookup still rewrites the stop, with a null address, and clears the panel
            // title.
            AddressInfo found = result.isSuccess() ? result.getResult() : null;
            interactor.set(index, new WaypointItem(point, found, prediction));
            if (searchPanel != null) {
                searchPanel.setSpinnerVisible(false);
                searchPanel.setTitle(found != null ? found.name : null);
            }
            presenter.updatePickupButton();
            // PREDICTED stops, such as one seeded from a geo fix, never tell listeners that the
            // pickup was chosen.
            if (prediction == ItemPrediction.CHOSEN) {
                for (PickupWaypointListener listener : listeners) {
                    listener.onWaypointSet();
                }
            }
        });
        // The region and zone lookups run alongside the address lookup, each with its own pending
        // field, so they may finish in any order.
        lookUpRegion(point);
        // Refreshes the button now, while isResolving is true, and again as each lookup ends.
        presenter.updatePickupButton();
    }

    private void lookUpRegion(MapPoint point) {
        final Maybe<RegionInfoContainer> region = repository.getRegionInfo(point);
        pendingRegion = region;
        region.addListener(result -> {
            if (pendingRegion != region) {
                return;
            }
            pendingRegion = null;
            // A failed region lookup reaches listeners as null.
            RegionInfoContainer found = result.isSuccess() ? result.getResult() : null;
            for (PickupWaypointListener listener : listeners) {
                listener.onRegionChanged(found);
            }
            presenter.updatePickupButton();
        });
        final Maybe<Pair<String, Long>> timezone = timezoneResolver.geocode(point);
        pendingTimezone = timezone;
        timezone.addListener(result -> {
            if (pendingTimezone != timezone) {
                return;
            }
            pendingTimezone = null;
            // A failed or empty zone lookup is reported as a pair of two nulls, never as a null
            // pair, which fits the listener's null-id rule.
            Pair<String, Long> zone = result.isSuccess() && result.getResult() != null ? result.getResult() : Pair.<String, Long>of(null, null);
            for (PickupWaypointListener listener : listeners) {
                listener.onTimezoneChanged(zone);
            }
            presenter.updatePickupButton();
        });
    }

    /**
     * Drops the lookups running; they are forgotten first, so that their ends are ignored.
     */
    private void cancel() {
        Maybe<?>[] pending = {pendingAddress, pendingRegion, pendingTimezone};
        pendingAddress = null;
        pendingRegion = null;
        pendingTimezone = null;
        for (Maybe<?> lookup : pending) {
            if (lookup != null) {
                lookup.cancel();
            }
        }
    }
}
