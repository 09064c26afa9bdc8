/*
 * Drives the passenger app through sign-in to the pickup screen and checks its Google map and
 * views. start grants location permissions, turns the GPS and network providers on or off, signs a
 * user in, feeds one location fix when location is on, and takes the GoogleMap from the MapView
 * found in the window. The local await wraps AppDriver.await so that each poll advances the main
 * looper by 100 ms and lets timers and posted work run. start sets the app, screen and map fields
 * that every helper shares, and tearDown stops the app.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.lanviren.taxi.android.presentation.AuthActivity;
import com.lanviren.taxi.android.presentation.SignInStatusActivity;
import com.lanviren.taxi.android.presentation.SmsCodeActivity;
import com.lanviren.taxi.android.presentation.UserInfoActivity;
import com.lanviren.taxi.passenger.R;
import com.lanviren.taxi.passenger.presentation.PassengerPickupActivity;
import com.lanviren.taxi.passenger.presentation.orders.OrderStatusActivity;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLocationManager;

/**
 * The main screen, from the app's start against the server replacement: the map with the own
 * position and the drivers near it, the pickup set by moving the map, by a typed search and from
 * the saved places, the request to turn location services on, and the simulated drive.
 */
@RunWith(RobolectricTestRunner.class)
public class MapTest {

    private static final String PHONE = "+12015550177";
    /**
     * start feeds this fix, and the own-position circle and the first camera target are expected
     * here.
     */
    private static final LatLng HERE = new LatLng(MapService.CENTER_LAT, MapService.CENTER_LNG);
    /**
     * The map service resolves these two points to named places ("City Hall", "Zoo") when the
     * camera moves there.
     */
    private static final LatLng CITY_HALL = new LatLng(52.5186, 13.4081);
    private static final LatLng ZOO = new LatLng(52.5079, 13.3378);

    /**
     * Set by start, which each test calls first.
     */
    private AppDriver app;
    private PassengerPickupActivity screen;
    private GoogleMap map;

    @After
    public void tearDown() {
        app.stop();
    }

    @Test
    public void mapShowsTheOwnPositionAndTheDriversNearIt() throws Exception {
        start(true);
        // The circle counts only with radius 20, matching the fix's accuracy, and the three
        // markers are driver positions expected near the center.
        await(() -> hasCircleAt(HERE) && hasMarkerAt(new LatLng(52.5230, 13.4100))
                && hasMarkerAt(new LatLng(52.5170, 13.4000)) && hasMarkerAt(new LatLng(52.5215, 13.3990)));
        // A position well away from the center gets no marker.
        assertFalse(hasMarkerAt(new LatLng(52.5800, 13.3000)));
        // The camera starts centered on the own position.
        assertEquals(HERE, map.getCameraPosition().target);
    }

    @Test
    public void movingTheMapSetsThePickupAndTellsTheServiceThere() throws Exception {
        start(true);
        // The camera move leads to an address lookup, whose title and subtitle the screen then
        // shows.
        moveMap(CITY_HALL);
        await(() -> "City Hall".equals(text(R.id.pickup_address_title)));
        assertEquals("Market Street 10", text(R.id.pickup_address_subtitle));
        await(() -> visible(ViewIds.pickup_location_set_pickup));
        // The button waits for the pickup itself, which the booking's first step needs.
        CreateOrderPickupPresenter pickup = (CreateOrderPickupPresenter) screen.getCallback();
        // onPickupStatesChanged is called directly on the screen's presenter: an empty set hides
        // the set-pickup button, and a set holding STATE_PICKUP_WAYPOINT_OK shows it again.
        CreateOrderPickupPresenter.onPickupStatesChanged(pickup, java.util.Collections.emptySet());
        assertFalse(visible(ViewIds.pickup_location_set_pickup));
        CreateOrderPickupPresenter.onPickupStatesChanged(pickup, java.util.Collections.singleton("STATE_PICKUP_WAYPOINT_OK"));
        assertTrue(visible(ViewIds.pickup_location_set_pickup));

        // A point well southwest of the center makes the no-service view appear and the set-pickup
        // button hide.
        moveMap(new LatLng(52.30, 12.90));
        await(() -> visible(ViewIds.pickup_location_service_no_available));
        assertFalse(visible(ViewIds.pickup_location_set_pickup));

        // This point shows the third-party-only view instead, which replaces the no-service
        // message.
        moveMap(new LatLng(52.75, 13.25));
        await(() -> visible(ViewIds.pickup_location_only_third_party_service_available_container));
        assertFalse(visible(ViewIds.pickup_location_service_no_available));
    }

    @Test
    public void typedSearchListsPlacesAndThePickedOneIsThePickup() throws Exception {
        start(true);
        // Opening the address view reveals the edit field, and typing "market" is expected to list
        // exactly two places.
        app.click(ViewIds.pickup_location_address_view);
        ((EditText) screen.findViewById(ViewIds.pickup_location_edit_address)).setText("market");
        ListView list = (ListView) screen.findViewById(R.id.pickup_search_list);
        await(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
        // Rows are looked up by title rather than by position, so the check doesn't depend on the
        // search order.
        int oldMarket = row(list, "Old Market");
        assertTrue(row(list, "City Hall") >= 0);

        // With a null view, the row index serves as both position and id.
        list.performItemClick(null, oldMarket, oldMarket);
        await(() -> "Old Market".equals(text(R.id.pickup_address_title)));
        // Picking a place moves the camera to it and closes the edit field.
        await(() -> new LatLng(52.5205, 13.4065).equals(map.getCameraPosition().target));
        assertFalse(visible(ViewIds.pickup_location_edit_address));
    }

    @Test
    public void savedPlaceIsKeptOnTheServerAndListedFirst() throws Exception {
        start(true);
        moveMap(CITY_HALL);
        await(() -> "City Hall".equals(text(R.id.pickup_address_title)));
        // Saving goes to the server, whose saved places for this phone must hold exactly one
        // entry, with id city-hall.
        app.click(R.id.pickup_address_save);
        await(() -> app.server.map.getSavedPlaces(PHONE).size() == 1);
        assertEquals("city-hall", app.server.map.getSavedPlaces(PHONE).get(0).id);

        // Moving away first changes the pickup, so that picking the saved place afterwards visibly
        // changes it back.
        moveMap(ZOO);
        await(() -> "Zoo".equals(text(R.id.pickup_address_title)));
        app.click(ViewIds.pickup_location_address_view);
        ListView list = (ListView) screen.findViewById(R.id.pickup_search_list);
        await(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        // Opened again without typing, the search lists the saved place as row 0.
        assertEquals(0, row(list, "City Hall"));
        list.performItemClick(null, 0, 0);
        await(() -> "City Hall".equals(text(R.id.pickup_address_title)));
    }

    @Test
    public void withLocationOffTheScreenAsksToTurnItOn() throws Exception {
        // With both providers off, start feeds no fix, and the screen is expected to show a dialog
        // asking to turn location on.
        start(false);
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(RuntimeEnvironment.getApplication().getString(StringResourceIds.General_LocationServicesOff_Title),
                ((TextView) dialog.findViewById(R.id.dialog_title)).getText().toString());

        // button1 is the platform's positive-button id; clicking it sends an intent out of the
        // app, which the driver records in outside.
        dialog.findViewById(android.R.id.button1).performClick();
        await(() -> !app.outside.isEmpty());
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, app.outside.get(0).getAction());
    }

    @Test
    public void simulatedLocationDrivesTheOwnPositionAroundTheDevices() throws Exception {
        // The property is read while start runs; clearing it in finally keeps it out of later
        // tests even if start throws.
        System.setProperty("passenger.simulateLocation", "true");
        try {
            start(true);
        } finally {
            System.clearProperty("passenger.simulateLocation");
        }
        // The first circle center is captured, and the test then waits until the simulation moves
        // it.
        await(() -> !map.getCircles().isEmpty());
        LatLng first = map.getCircles().get(0).getCenter();
        await(() -> !first.equals(map.getCircles().get(0).getCenter()));
        LatLng moved = map.getCircles().get(0).getCenter();
        // Two more seconds of clock give one measured stretch of the drive.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        LatLng later = map.getCircles().get(0).getCenter();
        // At most 80 km/h: under 50 m in 2 s.
        assertTrue(GeoUtils.distance(new MapPoint(moved.latitude, moved.longitude), new MapPoint(later.latitude, later.longitude)) < 50);
        // The first simulated position differs from HERE yet stays within 10500 m of it.
        assertFalse(first.equals(HERE));
        assertTrue(GeoUtils.distance(new MapPoint(first.latitude, first.longitude), new MapPoint(HERE.latitude, HERE.longitude)) < 10500);

        // An order's page over the main screen, left again, leaves the drive going.
        OrderMessage order = new OrderMessage();
        // A cancelled order is added on the server and awaited in the local order store, since its
        // page is built from that stored order.
        order.status = OrderStatus.CANCELLED_BY_DRIVER;
        EntityId id = new EntityId(app.server.orders.add(order).orderId);
        app.await(() -> AppDriver.actor().getOrderStore().getOrder(id) != null);
        // An empty anonymous BasePresenter over the app's container serves only to open the order
        // page.
        BasePresenter<?> opener = new BasePresenter<Object>(new PresenterContext<>(AppDriver.container())) {
        };
        opener.openPage(new OrderPageFactory(opener, AppDriver.actor().getOrderStore().getOrder(id)));
        // Backing out of the order page must return to the same main screen instance.
        app.await(OrderStatusActivity.class).onBackPressed();
        app.await(() -> app.top() == screen);
        // The position is read again and must still change, which shows the simulation kept
        // running after the page was left.
        LatLng back = map.getCircles().get(0).getCenter();
        await(() -> !back.equals(map.getCircles().get(0).getCenter()));
    }

    /**
     * Starts the app at the city's center, with location services on or off, signs a new user in,
     * and waits for the main screen and its map.
     */
    private void start(boolean locationOn) throws Exception {
        // Permissions and provider states are set before AppDriver is built, so the app sees them
        // from its start.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager locations = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        ShadowLocationManager shadow = shadowOf(locations);
        shadow.setProviderEnabled(LocationManager.GPS_PROVIDER, locationOn);
        shadow.setProviderEnabled(LocationManager.NETWORK_PROVIDER, locationOn);
        app = new AppDriver();
        ((ViewGroup) app.await(SignInStatusActivity.class).findViewById(ViewIds.sign_in_buttons_container)).getChildAt(0).performClick();
        ((EditText) app.await(AuthActivity.class).findViewById(ViewIds.phoneEdit)).setText(PHONE.substring(2));
        // The phone field gets the number without its first two characters; the SMS code is read
        // from the server's auth record for the full number, and the name step then finishes
        // sign-in.
        app.click(ViewIds.phone_signin_ok);
        ((EditText) app.await(SmsCodeActivity.class).findViewById(ViewIds.sms_code_edit)).setText(app.server.auth.getCode(PHONE));
        ((EditText) app.await(UserInfoActivity.class).findViewById(ViewIds.nameEdit)).setText("Ann");
        app.click(ViewIds.edit_info_next);
        screen = app.await(PassengerPickupActivity.class);
        // Only with location on is a fix fed: GPS, 20 m accuracy and the current time.
        if (locationOn) {
            Location here = new Location(LocationManager.GPS_PROVIDER);
            here.setLatitude(HERE.latitude);
            here.setLongitude(HERE.longitude);
            here.setAccuracy(20);
            here.setTime(System.currentTimeMillis());
            shadow.simulateLocation(here);
        }
        AtomicReference<GoogleMap> ready = new AtomicReference<>();
        // getMapAsync delivers the map through a callback; the AtomicReference holds it until
        // await sees it.
        mapView(screen.getWindow().getDecorView()).getMapAsync(ready::set);
        await(() -> ready.get() != null);
        map = ready.get();
    }

    /**
     * Runs the app, its clock going on, until the condition holds.
     */
    private void await(BooleanSupplier condition) {
        app.await(() -> {
            // Each poll advances the main looper's clock by 100 ms, so delayed work runs before
            // the condition is checked.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return condition.getAsBoolean();
        });
    }

    private void moveMap(LatLng target) {
        // moveCamera jumps straight to the target without animating.
        map.moveCamera(CameraUpdateFactory.newLatLng(target));
    }

    private boolean hasMarkerAt(LatLng position) {
        for (Marker marker : map.getMarkers()) {
            if (marker.getPosition().equals(position)) {
                return true;
            }
        }
        return false;
    }

    private boolean hasCircleAt(LatLng center) {
        for (Circle circle : map.getCircles()) {
            // Radius 20 matches the accuracy start gives the fix, so only the own-position circle
            // counts.
            if (circle.getCenter().equals(center) && circle.getRadius() == 20) {
                return true;
            }
        }
        return false;
    }

    private String text(int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private boolean visible(int id) {
        return screen.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /**
     * Returns the first row whose item text starts with the title, or -1 when none does, which the
     * >= 0 check relies on.
     */
    private static int row(ListView list, String title) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (list.getAdapter().getItem(i).toString().startsWith(title)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Searches the view tree depth-first and returns the first MapView, or null if there is none.
     */
    static MapView mapView(View view) {
        if (view instanceof MapView) {
            return (MapView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                MapView found = mapView(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
