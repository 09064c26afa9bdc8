/*
 * Hands a booking screen's presenter its services, taking each from the app's component or from
 * the actor, and fans events out to presenters that register with it. The first register also adds
 * the host to the app's settings, and every registered presenter then hears each settings change.
 * The location source runs only while two things hold together: the screen is attached (onAttach
 * calls outnumber onDetach calls) and at least one registered presenter asked for location.
 * Whichever of onAttach, onDetach, register or unregister makes both hold starts the source, and
 * whichever breaks one stops it. dispose ends the event logging only.
 */
package unnamed;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The services of a booking screen's presenter, from the app's component and the actor. While the
 * screen shows, it tells its registered presenters the own position and the changes of the
 * device's settings, and logs the screen's events it was given.
 *
 * @param <TRepository> the actor, as the screen's services see it
 * @param <TRouter>     the navigator, as the screen's services see it
 */
public class ComponentHost<TRepository, TRouter> implements PointListener, SettingsListener {

    private final AppComponent app;
    private final PassengerState actor;
    private final TagLogger logger = LoggerFactory.getLogger(this);
    private final CompositeDisposable subscriptions = new CompositeDisposable();
    /**
     * Copy-on-write lists let a presenter unregister from inside its own onChange or onGeoFix
     * without breaking the loop that is calling it.
     */
    private final List<BaseCreatePresenter<?>> listeners = new CopyOnWriteArrayList<>();
    private final List<BaseCreatePresenter<?>> locationListeners = new CopyOnWriteArrayList<>();
    /**
     * Set by the first register, so the host is added to the settings once however many presenters
     * register.
     */
    private boolean settingsHeard;
    /**
     * Count of onAttach calls not yet matched by onDetach; location can run only while it is above
     * zero.
     */
    private int attached;

    public ComponentHost(AppComponent app, PassengerState actor) {
        this.app = app;
        this.actor = actor;
    }

    public Clock getClock() {
        // The method reference binds the SyncedClock the actor gives at this call; each reading of
        // the returned Clock then asks that instance for its current time.
        return getSyncedClock()::getTime;
    }

    public DeviceInfo getDeviceInfo() {
        return app.getDeviceInfo();
    }

    public MessageScheduler getMessageScheduler() {
        return app.getHandler();
    }

    public SyncedClock getSyncedClock() {
        return actor.getClock();
    }

    public PlaceSearch getPlaceSearch() {
        return app.getPlaceSearch();
    }

    /**
     * The address at a point.
     */
    public Geocoder<AddressInfo> getGeocoder() {
        // The same object as getPlaces, handed out only as a geocoder of addresses.
        return getPlaces();
    }

    /**
     * The time zone at a point: its id and its offset from UTC now, in milliseconds.
     */
    public Geocoder<Pair<String, Long>> getTimezoneResolver() {
        // The synced clock is read on each lookup, not when the resolver is made, so the offset is
        // the one at the time of asking.
        return point -> actor.getBooking().getTimeZone(point, getSyncedClock().getTime());
    }

    /**
     * What hears the app go to the foreground and the background.
     */
    public List<LifecycleObserver> getListeners() {
        return app.getListeners();
    }

    public KeyValueStore getKeyValueStore() {
        return app.getKeyValueStore();
    }

    /**
     * The distances and drives of the booking's routes.
     */
    public DirectionsService getDirectionsService() {
        // Both this and getTimeZoneService return the actor's booking, typed as the interface the
        // caller needs.
        return actor.getBooking();
    }

    /**
     * The time zones of the booking's points.
     */
    public TimeZoneService getTimeZoneService() {
        return actor.getBooking();
    }

    /**
     * The place services the app's component hands out as its place search.
     */
    public PlaceService getPlaces() {
        // The cast holds only when the app's place search also implements PlaceService; otherwise
        // a ClassCastException is thrown here.
        return (PlaceService) app.getPlaceSearch();
    }

    /**
     * Logs the events until the screen's presenter is gone.
     */
    public void subscribe(Observable<?> events) {
        // Each subscription is kept in the composite so that dispose can end them all; the events
        // are only logged, never acted on.
        subscriptions.add(events.subscribe(event -> logger.info("event: " + event)));
    }

    /**
     * The screen shows: the own position is looked for while a registered presenter wants it.
     */
    public void onAttach() {
        // Only the first of nested attaches starts location, and only if a presenter already wants
        // it; otherwise register starts it later. Example: attach, attach, detach leaves the count
        // at 1 and location running.
        if (attached++ == 0 && !locationListeners.isEmpty()) {
            startLocation();
        }
    }

    public void onDetach() {
        // The attached > 0 guard keeps an unmatched onDetach from taking the count below zero;
        // location stops only on the last detach.
        if (attached > 0 && --attached == 0 && !locationListeners.isEmpty()) {
            stopLocation();
        }
    }

    /**
     * @param wantsLocation whether the presenter hears the own position
     */
    public void register(BaseCreatePresenter<?> presenter, boolean wantsLocation) {
        listeners.add(presenter);
        if (!settingsHeard) {
            settingsHeard = true;
            app.getSettings().addListener(this);
        }
        if (wantsLocation) {
            locationListeners.add(presenter);
            // Starts location when the first location presenter arrives while the screen is
            // already attached; with the screen detached, onAttach starts it instead.
            if (locationListeners.size() == 1 && attached > 0) {
                startLocation();
            }
        }
    }

    public void unregister(BaseCreatePresenter<?> presenter) {
        listeners.remove(presenter);
        // Stops location only when this presenter was a location listener, was the last one, and
        // the screen is attached, since only then is the source running.
        if (locationListeners.remove(presenter) && locationListeners.isEmpty() && attached > 0) {
            stopLocation();
        }
    }

    /**
     * Forgets the events it logs.
     */
    public void dispose() {
        // clear disposes the logging subscriptions but leaves the composite usable, so subscribe
        // can add more later; registrations and the settings listener stay in place.
        subscriptions.clear();
    }

    @Override
    public void onLocation(GeoFix location) {
        // Only presenters that registered with wantsLocation true get the position.
        for (BaseCreatePresenter<?> presenter : locationListeners) {
            presenter.onGeoFix(location);
        }
    }

    @Override
    public void onChanged(ChangeType change) {
        // Every registered presenter hears settings changes, whether or not it wants location.
        for (BaseCreatePresenter<?> presenter : listeners) {
            presenter.onChange(change);
        }
    }

    private void startLocation() {
        LocationSource source = app.getLocationSource();
        // The listener is set before start so the first position reaches onLocation.
        source.setListener(this);
        source.start(true);
    }

    private void stopLocation() {
        app.getLocationSource().stop();
    }
}
