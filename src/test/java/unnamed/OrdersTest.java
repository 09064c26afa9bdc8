package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.lanviren.taxi.passenger.R;
import com.lanviren.taxi.passenger.presentation.orders.OrderStatusActivity;
import com.lanviren.taxi.passenger.presentation.orders.TipsActivity;
import com.lanviren.taxi.passenger.presentation.orders.TripDetailsActivity;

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
    private BasePresenter<Object> opener;

    @Before
    public void setUp() throws Exception {
        app = new AppDriver();
        app.await(() -> AppDriver.actor().isConnected());
        texts = AppDriver.actor().getLocalizationManager().getBookingStrings(null);
        opener = new BasePresenter<Object>(new PresenterContext<>(AppDriver.container())) {
        };
    }

    @After
    public void tearDown() {
        app.server.orders.stop();
        app.stop();
    }

    @Test
    public void liveOrderShowsEachStatusAndTheDriver() {
        OrderMessage order = app.server.orders.add(ride());
        OrderStatusActivity page = openLive(order);
        assertEquals(texts.requestingDriver(), text(page, ViewIds.run_order_status));
        assertEquals(View.VISIBLE, page.findViewById(ViewIds.run_order_drivers_loading).getVisibility());
        assertEquals(View.GONE, page.findViewById(ViewIds.run_order_driver_info_widget).getVisibility());

        app.server.orders.advance(order.orderId);
        awaitStatus(page, texts.onTheWay());
        assertEquals("Ali", text(page, R.id.run_order_summary_line2));
        assertEquals(View.GONE, page.findViewById(ViewIds.run_order_drivers_loading).getVisibility());
        assertTrue(text(page, ViewIds.run_order_time).startsWith("0:0"));
        assertEquals(View.VISIBLE, page.findViewById(ViewIds.run_order_cancel).getVisibility());

        app.server.orders.advance(order.orderId);
        awaitStatus(page, texts.driverArrived());
        app.server.orders.advance(order.orderId);
        awaitStatus(page, texts.onTheWay());
        assertEquals(View.GONE, page.findViewById(ViewIds.run_order_cancel).getVisibility());

        app.server.orders.advance(order.orderId);
        awaitStatus(page, texts.completed());
        assertEquals(texts.thankYou(), dialogMessage());
        clickButton(0);
        app.await(() -> page.isFinishing());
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
        order.waitTimeout = 300000;
        return order;
    }

    private Order known(OrderMessage order) {
        CardId id = new CardId(order.orderId);
        app.await(() -> AppDriver.actor().getOrderStore().getOrder(id) != null);
        return AppDriver.actor().getOrderStore().getOrder(id);
    }

    private OrderStatusActivity openLive(OrderMessage order) {
        opener.openPage(new OrderPageFactory(opener, known(order)));
        return app.await(OrderStatusActivity.class);
    }

    private void awaitStatus(OrderStatusActivity page, String status) {
        app.await(() -> status.equals(text(page, ViewIds.run_order_status)));
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private String dialogMessage() {
        app.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        View content = ((android.view.ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_content)).getChildAt(0);
        return content instanceof TextView ? ((TextView) content).getText().toString() : null;
    }

    /**
     * Picks the button of the dialog on screen, in the order the page gave them.
     */
    private void clickButton(int index) {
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
