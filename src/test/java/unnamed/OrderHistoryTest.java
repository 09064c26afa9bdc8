/*
 * End-to-end Robolectric tests of the order list. Each test starts AppDriver, waits for the actor
 * to connect, and seeds orders straight into the server's order store. It then opens the list
 * through a bare presenter and reads the rows back from the ListView adapter as strings, so the
 * order of headers, bookings and recent orders can be checked by position. Detail pages are
 * reached by clicking rows and dialogs by clicking buttons by index. Every asynchronous step waits
 * through app.await, and tearDown stops the driver so the next test starts fresh.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.lanviren.taxi.passenger.R;
import com.lanviren.taxi.passenger.presentation.orders.FutureOrderActivity;
import com.lanviren.taxi.passenger.presentation.orders.OrderListActivity;
import com.lanviren.taxi.passenger.presentation.orders.OrderStatusActivity;
import com.lanviren.taxi.passenger.presentation.orders.RecentOrderActivity;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The passenger's orders, from the app's start against the server replacement: bookings and
 * recent orders page by page, a past order removed, a booking cancelled, a running order opened.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderHistoryTest {

    /**
     * One hour in milliseconds, used to space pickup times apart.
     */
    private static final long HOUR = 3600000;

    private AppDriver app;
    private BookingStrings texts;
    private OrderListActivity list;

    @Before
    public void setUp() throws Exception {
        app = new AppDriver();
        app.await(() -> AppDriver.actor().isConnected());
        // Header and status texts are compared against these localized strings rather than
        // literals. The null vehicle type asks for strings not tied to one type.
        texts = AppDriver.actor().getLocalizationManager().getBookingStrings(null);
    }

    @After
    public void tearDown() {
        app.stop();
    }

    @Test
    public void historyShowsBookingsAndRecentOrdersAndMoreOnScroll() {
        long now = System.currentTimeMillis();
        // Twelve past rides: i = 0 is 12 hours ago and i = 11 is 12 - 11 = 1 hour ago. That makes
        // Street 11 the newest, shown first under recent orders with time now - HOUR.
        for (int i = 0; i < 12; i++) {
            past("Street " + i, now - (12 - i) * HOUR);
        }
        // Added out of order so the assertions show bookings sorted by pickup time: Later 1, two
        // hours ahead, comes above Later 2, three hours ahead.
        booking("Later 2", now + 3 * HOUR);
        booking("Later 1", now + 2 * HOUR);
        openList();

        List<String> rows = rows();
        assertEquals(texts.plannedTrips(), rows.get(0));
        assertTrue(rows.get(1).startsWith("Later 1"));
        assertTrue(rows.get(2).startsWith("Later 2"));
        assertEquals(texts.recentOrders(), rows.get(3));
        assertEquals("Street 11 \u2192 Airport / " + DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT).format(now - HOUR), rows.get(4));
        // The rows are two headers, two bookings and PAGE_SIZE - 2 recent orders. The first page
        // therefore holds PAGE_SIZE orders with the bookings counted in, plus the two headers.
        assertEquals(2 + OrderService.PAGE_SIZE, rows.size());

        ListView view = (ListView) list.findViewById(ViewIds.order_list);
        // Selecting the last position scrolls to the end, which is expected to load the rest. The
        // final count is 2 headers + 2 bookings + 12 past rides = 16, with the oldest, Street 0,
        // at index 15.
        view.setSelection(view.getAdapter().getCount() - 1);
        app.await(() -> rows().size() == 4 + 12);
        assertTrue(rows().get(15).startsWith("Street 0"));
    }

    @Test
    public void pastOrderIsRemovedFromTheHistory() {
        // The returned message carries the id the server assigned, used below to look the order up
        // after removal.
        OrderMessage order = past("Street 1", System.currentTimeMillis() - HOUR);
        past("Street 2", System.currentTimeMillis() - 2 * HOUR);
        openList();
        // With no bookings there is no planned-trips header, so row 0 is the recent-orders header
        // and row 1 the newest ride, Street 1.
        clickRow(1);
        RecentOrderActivity recent = app.await(RecentOrderActivity.class);
        assertEquals("Street 1", ((TextView) recent.findViewById(ViewIds.recent_order_pickup_waypoint)).getText().toString());

        app.click(R.id.recent_order_remove);
        // Index 0 presses button1, the positive button, confirming the removal.
        clickButton(0);
        app.await(OrderListActivity.class);
        // The server no longer holds the order, and the list shrinks to the header plus Street 2.
        assertEquals(null, app.server.orders.get(order.orderId));
        assertEquals(2, rows().size());
        assertTrue(rows().get(1).startsWith("Street 2"));
    }

    @Test
    public void bookingIsCancelledFromTheHistory() {
        OrderMessage order = booking("Later 1", System.currentTimeMillis() + HOUR);
        openList();
        clickRow(1);
        FutureOrderActivity future = app.await(FutureOrderActivity.class);
        assertEquals("Later 1", ((TextView) future.findViewById(ViewIds.future_order_pickup_waypoint)).getText().toString());

        app.click(ViewIds.future_order_cancel_booking_button);
        // Index 1 presses button3, the neutral button; the booking must stay SCHEDULED. The second
        // round with index 0 does the cancelling.
        clickButton(1);
        assertEquals(OrderStatus.SCHEDULED, app.server.orders.get(order.orderId).status);
        app.click(ViewIds.future_order_cancel_booking_button);
        clickButton(0);
        app.await(OrderListActivity.class);
        assertEquals(OrderStatus.CANCELLED_DECIDED_NOT_TO_GO, app.server.orders.get(order.orderId).status);
        // After cancelling, the planned-trips header is gone. Only the recent-orders header and
        // the cancelled booking remain, so the list has 2 rows with the header first.
        app.await(() -> rows().size() == 2 && texts.recentOrders().equals(rows().get(0)));
    }

    @Test
    public void runningOrderOpensItsLivePage() {
        OrderMessage order = app.server.orders.add(ride("Street 1", System.currentTimeMillis(), false));
        // One step forward on the server, which the live page below shows as on the way.
        app.server.orders.advance(order.orderId);
        openList();
        // The running order is found by position just under the recent-orders header.
        clickRow(rows().indexOf(texts.recentOrders()) + 1);
        OrderStatusActivity live = app.await(OrderStatusActivity.class);
        assertEquals(texts.onTheWay(), ((TextView) live.findViewById(ViewIds.run_order_status)).getText().toString());
    }

    /**
     * Builds an order that is not yet stored. Bookings get now as their creation time; past rides
     * are created at their pickup time.
     */
    private OrderMessage ride(String pickup, long time, boolean future) {
        OrderMessage order = new OrderMessage();
        order.pickupAddress = pickup;
        order.pickupLat = 52.52;
        order.pickupLng = 13.40;
        order.dropoffAddress = "Airport";
        order.dropoffLat = 52.36;
        order.dropoffLng = 13.50;
        order.vehicleType = VehicleType.ECONOMY;
        order.serviceFilter = ServiceFilter.REGULAR;
        order.currency = "EUR";
        order.createdTime = future ? System.currentTimeMillis() : time;
        order.pickupTime = time;
        order.future = future;
        return order;
    }

    private OrderMessage past(String pickup, long time) {
        OrderMessage order = ride(pickup, time, false);
        order.status = OrderStatus.FINISHED_PAID;
        order.price = 1500;
        return app.server.orders.add(order);
    }

    private OrderMessage booking(String pickup, long time) {
        return app.server.orders.add(ride(pickup, time, true));
    }

    private void openList() {
        // An empty anonymous subclass, only to have an openPage caller bound to the shared
        // container.
        BasePresenter<Object> opener = new BasePresenter<Object>(new PresenterContext<>(AppDriver.container())) {
        };
        opener.openPage(new OrderListPageFactory(opener));
        list = app.await(OrderListActivity.class);
        // Returns after the first load whether or not there are orders: either the empty-state
        // view shows or at least one row exists.
        app.await(() -> list.findViewById(ViewIds.order_list_no_orders).getVisibility() == View.VISIBLE || rows().size() > 0);
    }

    /**
     * The texts of the list's rows: a header's title, or an order's title and subtitle.
     */
    private List<String> rows() {
        // Builds each row fresh through the adapter with no recycled view. Headers are checked
        // first. Rows with neither view are dropped, so an index here matches the adapter position
        // only while every row is a header or an order.
        ListView view = (ListView) list.findViewById(ViewIds.order_list);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < view.getAdapter().getCount(); i++) {
            View row = view.getAdapter().getView(i, null, view);
            TextView header = (TextView) row.findViewById(ViewIds.order_list_header_title);
            TextView title = (TextView) row.findViewById(ViewIds.order_list_item_address);
            if (header != null) {
                rows.add(header.getText().toString());
            } else if (title != null) {
                rows.add(title.getText() + " / " + ((TextView) row.findViewById(ViewIds.order_list_item_status)).getText());
            }
        }
        return rows;
    }

    private void clickRow(int position) {
        ListView view = (ListView) list.findViewById(ViewIds.order_list);
        // Clicks with a freshly built row view, passing the position as both position and id.
        view.performItemClick(view.getAdapter().getView(position, null, view), position, position);
    }

    private void clickButton(int index) {
        // Waits until a dialog is showing before reading it. After the click it waits for the
        // dialog to close, so the next step sees the result.
        app.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Indexes 0, 1 and 2 map to the positive, neutral and negative buttons.
        int[] ids = {android.R.id.button1, android.R.id.button3, android.R.id.button2};
        dialog.findViewById(ids[index]).performClick();
        app.await(() -> !dialog.isShowing());
    }
}
