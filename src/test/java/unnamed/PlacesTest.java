/*
 * Exercises the passenger's saved places and the nearby-address search against the app that
 * AppDriver runs, using the one actor session that every step shares. Setup starts the app, takes
 * its actor and gives it user id 42, and teardown stops the app. The first test seeds the old
 * per-user lists in storage, then checks how PlaceStore merges, reorders and persists them. The
 * second runs AddressSearchManager searches and records the listener callbacks in the order they
 * arrive.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The saved places kept by the session, and the search of places near a point, through the app's
 * actor against the server replacement.
 */
@RunWith(RobolectricTestRunner.class)
public class PlacesTest {

    private AppDriver app;
    private PassengerState session;

    @Before
    public void setUp() throws Exception {
        app = new AppDriver();
        session = AppDriver.actor();
        // This must happen before any PlaceStore is built, because the storage keys the first test
        // seeds begin with this id and the merge only picks up lists under those keys.
        session.setUserId(new EntityId("42"));
    }

    @After
    public void tearDown() {
        app.stop();
    }

    @Test
    public void firstLoadMergesTheOldListsAfterThePlacesSavedBefore() {
        PlacesSnapshot recent = new PlacesSnapshot();
        recent.places.add(place("zoo"));
        recent.places.add(place("opera"));
        session.write("42_recent_places", recent);
        PlacesSnapshot dropOff = new PlacesSnapshot();
        dropOff.places.add(place("zoo"));
        session.write("42_drop_off_places", dropOff);
        PlaceStore store = new PlaceStore(session);
        // Saving city-hall triggers the first load, so city-hall comes first and the old lists
        // follow. The recent list gives zoo and opera, and the drop-off list's zoo is a duplicate,
        // so it appears only once.
        store.savePlace(place("city-hall"));

        assertEquals(Arrays.asList("city-hall", "zoo", "opera"), ids(store.getPlaces()));
        // The old key is cleared once merged, yet a fresh store on the same session reads the same
        // order back, so the merged list was written under the store's own key.
        assertNull(session.getStorage().get("42_recent_places"));
        assertEquals(Arrays.asList("city-hall", "zoo", "opera"), ids(new PlaceStore(session).getPlaces()));

        // Saving a place already kept moves it to the front instead of adding a copy, so opera
        // goes from third to first.
        store.savePlace(place("opera"));
        assertEquals(Arrays.asList("opera", "city-hall", "zoo"), ids(store.getPlaces()));
    }

    @Test
    public void nearbySearchFallsBackToTheAddressAtThePoint() {
        PlaceService places = (PlaceService) session.getAppComponent().getPlaceSearch();
        List<String> events = new ArrayList<>();
        SearchStateListener listener = new SearchStateListener() {
            @Override
            public void onLoadingChanged(boolean isSearching) {
                events.add("loading " + isSearching);
            }

            @Override
            public void onResultsReady() {
                events.add("ready");
            }
        };
        // The nearby source and the address lookup are both given, yet this search ends on
        // ADDRESSES, with "City Hall" as its first title.
        AddressSearchManager nearby = new AddressSearchManager(places.nearbyPlaces(), places.addressesAt(), session, listener);
        nearby.search(new MapPoint(52.5187, 13.4081), 10f);
        app.await(() -> !nearby.isSearching());
        assertEquals(SourceType.ADDRESSES, nearby.getCurrentSource());
        assertEquals("City Hall", nearby.getTitleAt(0));

        // With no nearby source and a null radius, the search still completes through the address
        // lookup alone.
        AddressSearchManager fallbackOnly = new AddressSearchManager(null, places.addressesAt(), session, listener);
        fallbackOnly.search(new MapPoint(52.5206, 13.4066), null);
        app.await(() -> !fallbackOnly.isSearching());
        assertEquals(SourceType.ADDRESSES, fallbackOnly.getCurrentSource());
        assertEquals("old-market", fallbackOnly.getAddressAt(0).getResult().id);
        // Both managers share one listener, so this is two runs of the same sequence: loading on,
        // loading off, then ready.
        assertEquals(Arrays.asList("loading true", "loading false", "ready", "loading true", "loading false", "ready"), events);
    }

    private static SavedPlace place(String id) {
        return new SavedPlace(new AddressInfo(id, id, null, new MapPoint(52.52, 13.40), "central"));
    }

    private static List<String> ids(List<SavedPlace> places) {
        List<String> ids = new ArrayList<>();
        for (SavedPlace place : places) {
            ids.add(place.info.id);
        }
        return ids;
    }
}
