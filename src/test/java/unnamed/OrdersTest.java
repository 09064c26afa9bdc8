/*
 * Robolectric tests of the live order page against the in-process server. Each test seeds an order
 * from ride() on app.server.orders, waits through known() until the actor's order store holds it,
 * and opens OrderStatusActivity through a bare presenter. The server's advance, moveDriver and
 * expireSearch push changes the app must reflect, so every check waits with app.await on page
 * text, store state or dialog visibility. The dialog helpers read the newest dialog's title or
 * message and press entries by index, whether it shows a list of actions or standard buttons.
 * Status texts come from the ECONOMY booking strings fetched in setUp.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.lanviren.taxi.passenger.R;
import com.lanviren.taxi.passenger.presentation.orders.OrderStatusActivity;
import com.lanviren.taxi.passenger.presentation.orders.TipsActivity;
import com.lanviren.taxi.passenger.presentation.orders.TripDetailsActivity;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The live order, from the app's start against the server replacement: its statuses and driver,
 * cancelling, ordering again, the tip, trip details and its notification.
 */
@RunWith(RobolectricTestRunner.class)
public class OrdersTest {

    private AppDriver app;
    private BookingStrings texts;
    /**
     * A presenter with an empty body, used only to open pages against the shared container.
     */
    private BasePresenter<Object> opener;

    @Before
    public void setUp() throws Exception {
        app = new AppDriver();
        // Strings and pages need a connected actor, so everything waits for the connection first.
        app.await(() -> AppDriver.actor().isConnected());
        texts = AppDriver.actor().getLocalizationManager().getBookingStrings(VehicleType.ECONOMY);
        opener = new BasePresenter<Object>(new PresenterContext<>(AppDriver.container())) {
        };
    }

    @After
    public void tearDown() {
        app.stop();
    }

    @Test
    public void liveOrderShowsEachStatusTheDriverAndTheRoute() {
        OrderMessage order = app.server.orders.add(ride());
        OrderStatusActivity page = openLive(order);
        // Before a driver is assigned, the page shows the driver search with the loading indicator
        // and keeps the driver widget hidden.
        assertEquals(texts.requestingDriver(), text(page, ViewIds.run_order_status));
        assertEquals(View.VISIBLE, page.findViewById(ViewIds.run_order_drivers_loading).getVisibility());
        assertEquals(View.GONE, page.findViewById(ViewIds.run_order_driver_info_widget).getVisibility());

        app.server.orders.advance(order.orderId);
        awaitStatus(page, texts.onTheWay());
        assertEquals("Ali", text(page, R.id.run_order_summary_line2));
        assertEquals(View.GONE, page.findViewById(ViewIds.run_order_drivers_loading).getVisibility());
        // Only the prefix of the time is checked, so the exact value shown doesn't matter.
        assertTrue(text(page, ViewIds.run_order_time).startsWith("0:0"));
        assertEquals(View.VISIBLE, page.findViewById(ViewIds.run_order_cancel).getVisibility());
        Order known = known(order);
        app.server.orders.moveDriver(order.orderId);
        // The moved driver is expected near latitude 52.525. A 0.0001 tolerance absorbs
        // floating-point error, and the update reaches the store asynchronously.
        app.await(() -> Math.abs(known.getAssignedDriver().getLocation().lat - 52.525) < 0.0001);

        // The steps go from on the way to arrived, then to on the way again. On this second
        // on-the-way step cancel is hidden and the map shows one route and three markers.
        app.server.orders.advance(order.orderId);
        awaitStatus(page, texts.driverArrived());
        app.server.orders.advance(order.orderId);
        awaitStatus(page, texts.onTheWay());
        assertEquals(View.GONE, page.findViewById(ViewIds.run_order_cancel).getVisibility());
        AtomicReference<GoogleMap> map = new AtomicReference<>();
        // The async callback stores the map; the await covers both its arrival and the route being
        // drawn.
        MapTest.mapView(page.getWindow().getDecorView()).getMapAsync(map::set);
        app.await(() -> map.get() != null && map.get().getPolylines().size() == 1);
        assertEquals("the driver, the pickup and the dropoff", 3, map.get().getMarkers().size());

        // The fourth advance completes the ride. A thank-you dialog follows, and its first button
        // closes the page.
        app.server.orders.advance(order.orderId);
        awaitStatus(page, texts.completed());
        assertEquals(texts.thankYou(), dialogMessage());
        clickButton(0);
        app.await(() -> page.isFinishing());
    }

    @Test
    public void cancelAfterTheDriverArrivedAsksToPayTheFeeFirst() {
        OrderMessage order = ride();
        // A fee of 500 is expected in the message as 5.00 €.
        order.cancellationFee = 500;
        app.server.orders.add(order);
        OrderStatusActivity page = openLive(order);
        // Two advances reach arrived, when cancelling costs the fee.
        app.server.orders.advance(order.orderId);
        app.server.orders.advance(order.orderId);
        awaitStatus(page, texts.driverArrived());

        app.click(ViewIds.run_order_cancel);
        assertEquals(texts.confirmCancelOrder(), dialogTitle());
        // Confirming opens a second dialog showing the fee. The server order stays ARRIVED until
        // that dialog is confirmed too.
        clickButton(0);
        String fee = AppDriver.actor().getLocalizationManager().getMessages().cancellationFeeMessage("5.00 \u20ac");
        assertEquals(fee, dialogMessage());
        assertEquals(OrderStatus.ARRIVED, app.server.orders.get(order.orderId).status);

        clickButton(0);
        app.await(() -> page.isFinishing());
        // Once both dialogs are confirmed the order is cancelled, and its price equals the 500
        // fee.
        assertEquals(OrderStatus.CANCELLED_DECIDED_NOT_TO_GO, app.server.orders.get(order.orderId).status);
        assertEquals(500, app.server.orders.get(order.orderId).price);
    }

    @Test
    public void driverLateAndFarFromTheUserOffersTheCancelWithoutFee() {
        app.signInAtCenter();
        OrderMessage order = app.server.orders.add(ride());
        openLive(order);
        app.server.orders.advance(order.orderId);
        // Backdates the start time by waitTimeout (300000 ms, five minutes from ride()) so the
        // driver counts as late.
        app.server.orders.get(order.orderId).startTime = System.currentTimeMillis() - order.waitTimeout;
        app.server.orders.moveDriver(order.orderId);
        Order known = known(order);
        // Waits until the store has taken the backdated start time from the server.
        app.await(() -> known.getStartTime() != null && known.getStartTime() < System.currentTimeMillis());
        // Moves the main looper's clock on one second and runs what falls due, so the page can
        // react to the lateness before the tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Puts the user at the map center, away from where the driver was moved; ride() sets
        // minCancelDistance to 500.
        AppDriver.standAt(MapService.CENTER_LAT, MapService.CENTER_LNG);

        app.click(ViewIds.run_order_cancel);
        assertEquals(texts.confirmCancelOrder(), dialogTitle());
        // Here the cancel dialog holds a list of actions, and the first must be the no-show
        // cancel.
        ListView actions = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.alert_dialog_list_view);
        assertEquals(texts.noShow(), actions.getAdapter().getItem(0).toString());
    }

    @Test
    public void cancelWhileSearchingKeepsTheOrderUntilConfirmed() {
        OrderMessage order = app.server.orders.add(ride());
        OrderStatusActivity page = openLive(order);
        app.click(ViewIds.run_order_cancel);
        // Index 1 dismisses without cancelling, so the order stays in SEARCH. Index 0 then cancels
        // with price 0, as no fee applies while searching.
        clickButton(1);
        assertEquals(OrderStatus.SEARCH, app.server.orders.get(order.orderId).status);

        app.click(ViewIds.run_order_cancel);
        clickButton(0);
        app.await(() -> page.isFinishing());
        assertEquals(OrderStatus.CANCELLED_DECIDED_NOT_TO_GO, app.server.orders.get(order.orderId).status);
        assertEquals(0, app.server.orders.get(order.orderId).price);
    }

    @Test
    public void orderAgainAfterTheSearchRanOutMakesANewOrder() {
        OrderMessage order = app.server.orders.add(ride());
        OrderStatusActivity page = openLive(order);
        // Ends the search on the server; the page must offer to book again.
        app.server.orders.expireSearch(order.orderId);
        assertEquals(texts.orderCancelledRebook(), dialogMessage());

        clickButton(0);
        // Confirming creates a second server order with the same pickup, in SEARCH, and the page
        // goes back to the driver search.
        app.await(() -> app.server.orders.getAll().size() == 2);
        OrderMessage again = app.server.orders.getAll().get(1);
        assertEquals(OrderStatus.SEARCH, again.status);
        assertEquals(order.pickupAddress, again.pickupAddress);
        awaitStatus(page, texts.requestingDriver());

        // The page now follows the new order, whose search may run out too.
        app.server.orders.expireSearch(again.orderId);
        assertEquals(texts.orderCancelledRebook(), dialogMessage());
        clickButton(0);
        app.await(() -> app.server.orders.getAll().size() == 3);
        again = app.server.orders.getAll().get(2);
        awaitStatus(page, texts.requestingDriver());

        // The third order gets a driver, and the page stays open following it.
        app.server.orders.advance(again.orderId);
        awaitStatus(page, texts.onTheWay());
        assertTrue(!page.isFinishing());
    }

    @Test
    public void tipIsChangedAndKeptForNewOrders() {
        OrderMessage order = ride();
        // Without this the tips control is not expected to offer tips.
        order.tipsAllowed = true;
        app.server.orders.add(order);
        OrderStatusActivity page = openLive(order);
        app.server.orders.advance(order.orderId);
        awaitStatus(page, texts.onTheWay());
        assertEquals(texts.addTips(), text(page, ViewIds.run_order_tips));

        app.click(ViewIds.run_order_tips);
        TipsActivity tips = app.await(TipsActivity.class);
        // Two presses move the wheel to the value shown as 10%.
        app.click(ViewIds.tips_wheel_expander_right);
        app.click(ViewIds.tips_wheel_expander_right);
        assertEquals(texts.tipsText("10%"), text(tips, ViewIds.tips_wheel_value));
        // The default switch makes the tip stick. The server order gets tipPercent 0.1, and
        // storage keeps the fraction's string "0.1" under DEFAULT_TIP_KEY for new orders.
        app.click(ViewIds.tips_set_at_default);
        app.click(ViewIds.tips_set_tips_buttom);

        app.await(() -> tips.isFinishing());
        assertEquals(0.1, app.server.orders.get(order.orderId).tipPercent, 0.0001);
        assertEquals("0.1", AppDriver.actor().getStorage().get(TipsPage.DEFAULT_TIP_KEY));
        // The live page shows the new tip once the tips page has finished.
        app.await(() -> texts.tipsText("10%").equals(text(page, ViewIds.run_order_tips)));
    }

    @Test
    public void tripDetailsShowTheDriverAndTheRouteAndTheMapComesBackAsItWas() {
        OrderMessage order = app.server.orders.add(ride());
        OrderStatusActivity page = openLive(order);
        // Trip info stays hidden until a driver is assigned.
        assertEquals(View.GONE, page.findViewById(ViewIds.run_order_trip_info).getVisibility());
        app.server.orders.advance(order.orderId);
        awaitStatus(page, texts.onTheWay());
        AtomicReference<GoogleMap> map = new AtomicReference<>();
        MapTest.mapView(page.getWindow().getDecorView()).getMapAsync(map::set);
        app.await(() -> map.get() != null && map.get().getMarkers().size() == 3);

        app.click(ViewIds.run_order_trip_info);
        TripDetailsActivity details = app.await(TripDetailsActivity.class);
        assertEquals("Ali", text(details, ViewIds.trip_details_driver_info));
        assertEquals("White sedan 34 TX 101", text(details, ViewIds.trip_details_car_info));
        assertEquals("Potsdamer Platz 2", text(details, ViewIds.trip_details_dropoff_waypoint));
        // The driver moves while the page is covered.
        Order known = known(order);
        double lat = known.getAssignedDriver().getLocation().lat;
        app.server.orders.moveDriver(order.orderId);
        // The driver moves while the details page covers the live page. After returning, the map
        // must still show three markers, the driver's moved rather than added again.
        app.await(() -> known.getAssignedDriver().getLocation().lat != lat);
        details.onBackPressed();
        app.await(OrderStatusActivity.class);
        assertEquals("the driver, the pickup and the dropoff, once each", 3, map.get().getMarkers().size());
    }

    @Test
    public void finishedOrderClearsItsNotification() {
        OrderMessage order = app.server.orders.add(ride());
        Context context = RuntimeEnvironment.getApplication();
        // Posts a notification tagged with the order id, so exactly one is active before the page
        // opens.
        PushNotificationHelper.handlePush(context, new Intent().putExtra(PushNotificationHelper.EXTRA_MESSAGE, "Your driver is here")
                .putExtra(PushNotificationHelper.EXTRA_TAG, order.orderId), OrderStatusActivity.class, IconResources.ic_notification_normal, true);
        NotificationManager notifications = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(1, notifications.getActiveNotifications().length);
        OrderStatusActivity page = openLive(order);

        // Four advances take a new order through on the way, arrived and on the way to completed.
        for (int i = 0; i < 4; i++) {
            app.server.orders.advance(order.orderId);
        }
        awaitStatus(page, texts.completed());
        assertEquals(0, notifications.getActiveNotifications().length);
        // Clearing the notification is expected to leave a cleared_notifications entry in
        // preferences.
        assertNotNull(new PreferencesStore(context).get("cleared_notifications"));
    }

    @Test
    public void searchingOrderHasTheDriversOfferUntilTheDriverIsAssigned() {
        OrderMessage order = app.server.orders.add(ride());
        PreoffersManager offers = AppDriver.actor().getOrderStore().getPreoffers();
        // A preoffer's id joins the order id and the server's DRIVER_ID with a hyphen.
        EntityId id = new EntityId(order.orderId + "-" + OrderService.DRIVER_ID);
        app.await(() -> offers.get(id) != null);
        Preoffer offer = (Preoffer) offers.get(id);
        assertEquals(order.orderId, offer.getOrderId().toString());
        assertEquals("12.00 \u20ac", offer.getFormattedPrice());
        // Half a minute by the server's clock, as far as the clock sync can tell it.
        assertTrue(offer.getRemainingTime() > 0 && offer.getRemainingTime() <= 31000);

        app.server.orders.advance(order.orderId);
        // Once a driver is assigned, the preoffer must disappear from the store.
        app.await(() -> offers.get(id) == null);
    }

    private OrderMessage ride() {
        OrderMessage order = new OrderMessage();
        order.pickupLat = 52.52;
        order.pickupLng = 13.40;
        order.pickupAddress = "Alexanderplatz 1";
        order.dropoffLat = 52.50;
        order.dropoffLng = 13.37;
        order.dropoffAddress = "Potsdamer Platz 2";
        order.vehicleType = VehicleType.ECONOMY;
        order.serviceFilter = ServiceFilter.REGULAR;
        order.currency = "EUR";
        // waitTimeout is 300000 ms, five minutes; it and minCancelDistance feed the late-driver
        // test.
        order.waitTimeout = 300000;
        order.minCancelDistance = 500;
        return order;
    }

    /**
     * Server changes reach the app asynchronously, so this waits for the store to hold the order.
     * It returns the live Order, whose fields keep changing, which the tests then poll.
     */
    private Order known(OrderMessage order) {
        EntityId id = new EntityId(order.orderId);
        app.await(() -> AppDriver.actor().getOrderStore().getOrder(id) != null);
        return AppDriver.actor().getOrderStore().getOrder(id);
    }

    /**
     * Opening needs the stored Order, so known() runs first; the page itself then appears
     * asynchronously.
     */
    private OrderStatusActivity openLive(OrderMessage order) {
        opener.openPage(new OrderPageFactory(opener, known(order)));
        return app.await(OrderStatusActivity.class);
    }

    private void awaitStatus(OrderStatusActivity page, String status) {
        app.await(() -> status.equals(text(page, ViewIds.run_order_status)));
    }

    /**
     * Reads a view's text, failing if the id is missing or not a TextView.
     */
    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private String dialogTitle() {
        app.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_title)).getText().toString();
    }

    /**
     * Reads the first child of the dialog's content. Gives null when that child is not a TextView,
     * such as when a list is shown.
     */
    private String dialogMessage() {
        app.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        View content = ((android.view.ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_content)).getChildAt(0);
        return content instanceof TextView ? ((TextView) content).getText().toString() : null;
    }

    /**
     * Picks the button of the dialog on screen, in the order the page gave them.
     */
    private void clickButton(int index) {
        // Takes the newest dialog at call time, so callers make sure it is showing first. A list
        // dialog gets an item click at the index; otherwise indexes 0, 1 and 2 press button1,
        // button3 and button2. It then waits for the dialog to close.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ListView list = (ListView) dialog.findViewById(R.id.alert_dialog_list_view);
        if (list != null) {
            list.performItemClick(null, index, index);
        } else {
            int[] ids = {android.R.id.button1, android.R.id.button3, android.R.id.button2};
            dialog.findViewById(ids[index]).performClick();
        }
        app.await(() -> !dialog.isShowing());
    }
}
