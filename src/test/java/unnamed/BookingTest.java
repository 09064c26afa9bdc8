/*
 * Drives full bookings through AppDriver. setUp starts the server and launcher and fetches the
 * booking strings the assertions compare against; setPickup, pick and setDropoff walk the flow
 * screen by screen and keep the pickup presenter in a field so tests can read the booking model
 * directly. Waits come in two kinds: app.await only drains the looper, while awaitClock also moves
 * the looper clock 200 ms on each pass for work the app schedules ahead. Dialog helpers read the
 * latest dialog Robolectric recorded and press its buttons by position.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.lanviren.taxi.passenger.R;
import com.lanviren.taxi.passenger.presentation.PassengerAddPaymentMethodActivity;
import com.lanviren.taxi.passenger.presentation.PassengerConfirmBookingActivity;
import com.lanviren.taxi.passenger.presentation.PassengerDropoffAddressActivity;
import com.lanviren.taxi.passenger.presentation.PassengerPickupActivity;
import com.lanviren.taxi.passenger.presentation.PassengerPickupTimeActivity;
import com.lanviren.taxi.passenger.presentation.PassengerSelectServiceClassActivity;
import com.lanviren.taxi.passenger.presentation.orders.OrderStatusActivity;

import java.text.DateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The booking, from the app's start against the server replacement: from "Set pickup" on the
 * pickup screen through the service class, pickup time, payment method and dropoff to the confirm
 * screen, which makes the order and waits for its driver.
 */
@RunWith(RobolectricTestRunner.class)
public class BookingTest {

    private AppDriver app;
    private BookingStrings texts;
    /**
     * Set by setPickup from the pickup screen's callback; null until that runs.
     */
    private CreateOrderPickupPresenter pickup;

    @Before
    public void setUp() throws Exception {
        app = new AppDriver();
        texts = AppDriver.actor().getLocalizationManager().getBookingStrings(null);
    }

    @After
    public void tearDown() {
        app.stop();
    }

    @Test
    public void classesShowTheirPricesAndACardOnlyClassAsksForACardThenTheEstimateFollowsTheDistance() {
        // The card is added on the server before sign-in, and the wait below lets the wallet bring
        // it to the actor.
        app.server.wallet.addCard("4111111111111111", 12, 2099, "ANN LEE");
        PassengerSelectServiceClassActivity classes = setPickup();
        app.await(() -> AppDriver.actor().getWallet().getCards().iterator().hasNext());
        // Both ranges are built with the app's own booking strings so the check follows its
        // localization.
        assertEquals(texts.rangeFromTo("8.00 €", "17.00 €"), row(classes, "Economy", ViewIds.select_vehicle_class_list_item_cost));
        assertEquals(texts.rangeFromTo("20.00 €", "35.00 €"), row(classes, "Business", ViewIds.select_vehicle_class_list_item_cost));

        pick(classes, "Business");
        PassengerAddPaymentMethodActivity payment = app.await(PassengerAddPaymentMethodActivity.class);
        ListView cards = (ListView) payment.findViewById(R.id.add_payment_method_cards);
        assertEquals(1, cards.getAdapter().getCount());
        cards.performItemClick(null, 0, 0);

        PassengerConfirmBookingActivity confirm = setDropoff("Zoo");
        Interactor waypoints = pickup.getPickupModel().getInteractor();
        // The expected fare starts from the straight distance between the two waypoints times
        // ROAD_FACTOR, in meters.
        double meters = GeoUtils.distance(waypoints.get(0).point, waypoints.get(1).point) * BookingService.ROAD_FACTOR;
        // 800, plus 250 per 1000 rounded meters, plus 50 per 60 of meters / SPEED, each term
        // rounded; e.g. 6000 m with SPEED 10 gives 800 + 1500 + round(50 × 600 / 60.0) = 800 +
        // 1500 + 500 = 2800.
        long cost = 800 + Math.round(250 * Math.round(meters) / 1000.0) + Math.round(50 * Math.round(meters / BookingService.SPEED) / 60.0);
        String estimate = texts.estimatedFare(PriceFormatter.format(new Money(cost, new Currency("EUR"))));
        awaitText(confirm, ViewIds.confirm_booking_trip_info, estimate);
        assertTrue(cost > 2000);
        PaymentCard card = (PaymentCard) AppDriver.actor().getWallet().getCards().iterator().next();
        // The payment line shows the label of the card picked on the add-payment page.
        assertEquals(card.getLabel(), text(confirm, ViewIds.confirm_booking_payment_methods_text));
    }

    @Test
    public void confirmingMakesTheOrderAndTheDriverWhoTakesItOpensItsLivePage() {
        pick(setPickup(), "Economy");
        PassengerConfirmBookingActivity confirm = setDropoff("Zoo");
        // Without a chosen time the confirm page shows the localized now text.
        assertEquals(texts.now(), text(confirm, ViewIds.confirm_booking_pickup_time_text));

        app.click(ViewIds.confirm_booking_confirm_button);
        app.await(() -> app.server.orders.getAll().size() == 1);
        OrderMessage order = app.server.orders.getAll().get(0);
        assertEquals(VehicleType.ECONOMY, order.vehicleType);
        assertTrue(order.dropoffAddress.startsWith("Zoo"));
        // The order is for now and, with no card picked, paid in cash.
        assertTrue(!order.future);
        assertEquals(PaymentType.CASH, order.paymentType);

        OrderStatusActivity live = app.await(OrderStatusActivity.class);
        awaitText(live, ViewIds.run_order_status, texts.onTheWay());
        // awaitClock keeps the clock running until the confirm screen below the live page has been
        // destroyed.
        awaitClock(confirm::isDestroyed);
        // The server and the actor's order store must agree that the taken order has started.
        assertEquals(OrderStatus.STARTED, app.server.orders.get(order.orderId).status);
        assertEquals(OrderStatus.STARTED, AppDriver.actor().getOrderStore().getOrder(new EntityId(order.orderId)).getStatus());
        assertEquals(1, app.server.booking.getBookings().size());
    }

    @Test
    public void goingBackFromTheConfirmPageRestoresTheBookingAsItOpened() {
        pick(setPickup(), "Economy");
        setDropoff("Zoo");
        app.click(ViewIds.confirm_booking_pickup_time);
        app.await(PassengerPickupTimeActivity.class);
        app.click(ViewIds.pickup_time_book_button);
        PassengerConfirmBookingActivity confirm = app.await(PassengerConfirmBookingActivity.class);
        // Booking a time writes a positive pickup time into the presenter's pickup model; going
        // back from confirm must reset it to 0.
        assertTrue(pickup.getPickupModel().getPickupTime().get() > 0);

        confirm.onBackPressed();
        app.await(PassengerDropoffAddressActivity.class);
        assertEquals(0L, (long) pickup.getPickupModel().getPickupTime().get());
    }

    @Test
    public void cancellingWhileTheDriverIsSoughtCancelsTheOrder() {
        // An accept delay of -1 is set so the order is still being searched for when the overlay
        // is checked.
        app.server.booking.setAcceptDelay(-1);
        pick(setPickup(), "Economy");
        PassengerConfirmBookingActivity confirm = setDropoff("Zoo");
        app.click(ViewIds.confirm_booking_confirm_button);
        app.await(() -> app.server.orders.getAll().size() == 1);
        app.await(() -> confirm.findViewById(ViewIds.confirm_booking_requesting_drivers_container).getVisibility() == View.VISIBLE);
        assertEquals(texts.requestingDriver(), text(confirm, ViewIds.confirm_booking_requesting_drivers_text));
        // The overlay shows the screen as it was, blurred.
        assertTrue(((ImageView) confirm.findViewById(ViewIds.confirm_booking_requesting_drivers)).getDrawable() instanceof BitmapDrawable);

        app.click(ViewIds.toolbar_cancel);
        // The cancel dialog's title is read once the dialog is showing.
        assertEquals(texts.cancelOrder(), dialogTitle());
        // Index 0 is button1, the positive button.
        clickButton(0);
        String orderId = app.server.orders.getAll().get(0).orderId;
        app.await(() -> OrderStatuses.isCancelled(app.server.orders.get(orderId).status));
        app.await(() -> confirm.findViewById(ViewIds.confirm_booking_requesting_drivers_container).getVisibility() != View.VISIBLE);
        // After cancelling, the confirm screen stays on top and no second order has been made.
        assertTrue(app.top() == confirm);
        assertEquals(1, app.server.orders.getAll().size());
    }

    @Test
    public void aSearchThatRunsOutOnTheConfirmScreenOffersToOrderAgainAndBackLeaves() {
        app.server.booking.setAcceptDelay(-1);
        pick(setPickup(), "Economy");
        setDropoff("Zoo");
        app.click(ViewIds.confirm_booking_confirm_button);
        app.await(() -> app.server.orders.getAll().size() == 1);
        // expireSearch ends the server's search for the order, which the app must show as a
        // cancelled order with an offer to book again.
        app.server.orders.expireSearch(app.server.orders.getAll().get(0).orderId);

        OrderStatusActivity live = app.await(OrderStatusActivity.class);
        assertEquals(texts.orderCancelledRebook(), dialogMessage());
        live.onBackPressed();
        // Back from the live page must end on the pickup screen.
        awaitTop(PassengerPickupActivity.class);
    }

    @Test
    public void theMainScreenCountsTheActiveOrdersAcrossAStopUntilOneEnds() {
        PassengerPickupActivity main = app.signInAtCenter();
        for (int i = 0; i < 2; i++) {
            OrderMessage booking = new OrderMessage();
            // Two future bookings are added on the server directly, not through the app's booking
            // flow.
            booking.future = true;
            app.server.orders.add(booking);
        }
        awaitText(main, R.id.pickup_orders_badge, "2");
        // The badge must keep its count across the stop and restart, and drop to 1 once one
        // order's search expires.
        app.leaveAndReturn();
        assertEquals("2", text(main, R.id.pickup_orders_badge));
        app.server.orders.expireSearch(app.server.orders.getAll().get(0).orderId);
        awaitText(main, R.id.pickup_orders_badge, "1");
    }

    @Test
    public void aClassForLaterAsksThePickupTimeAndItsOrderReturnsToThePickupWithItsDialog() {
        // The pickup lies in another zone than the phone's: the page offers an hour ahead there.
        app.server.booking.setZone(java.time.ZoneId.of(java.util.TimeZone.getDefault().getRawOffset() == 0 ? "Asia/Tokyo" : "UTC"));
        pick(setPickup(), "Limousine");
        PassengerPickupTimeActivity time = app.await(PassengerPickupTimeActivity.class);
        app.click(ViewIds.pickup_time_book_button);
        // The chosen time is read right after booking so the confirm page's label can be compared
        // to it in the medium date, short time format.
        long chosen = pickup.getPickupModel().getPickupTime().get();

        PassengerConfirmBookingActivity confirm = setDropoff("Zoo");
        assertEquals(DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT).format(new Date(chosen)),
                text(confirm, ViewIds.confirm_booking_pickup_time_text));
        app.click(ViewIds.confirm_booking_confirm_button);
        assertEquals(texts.orderAddedMessage(), dialogMessage());
        OrderMessage order = app.server.orders.getAll().get(0);
        assertTrue(order.future);
        long ahead = order.pickupTime - System.currentTimeMillis();
        // The pickup must lie more than 58 and at most 60 minutes after now, allowing for time
        // spent since the page chose it.
        assertTrue(ahead > 58 * 60000L && ahead <= 60 * 60000L);
        assertEquals(OrderStatus.SCHEDULED, order.status);

        // Closing the dialog returns to pickup, with the time and confirm screens finishing on the
        // way.
        clickButton(0);
        awaitTop(PassengerPickupActivity.class);
        assertTrue(time.isFinishing() && confirm.isFinishing());
    }

    @Test
    public void aSingleClassIsTakenWithoutItsPageAndItsBookingConfirms() {
        app.server.booking.clearTariffs();
        // Only one cash Economy tariff is left, so Set pickup goes straight to the dropoff page
        // without the class page.
        app.server.booking.addTariff(BookingService.tariff("economy-2", "Green Cabs", VehicleType.ECONOMY, ServiceFilter.REGULAR,
                BookingMode.ALL_ORDERS, 900, 1700, 3, 350, 110, 35, PaymentType.CASH));
        app.signInAtCenter();
        app.click(ViewIds.pickup_location_set_pickup);
        PassengerConfirmBookingActivity confirm = setDropoff("Zoo");
        // With cash the only payment type, the confirm page shows cash.
        assertEquals(texts.cash(), text(confirm, ViewIds.confirm_booking_payment_methods_text));
        app.click(ViewIds.confirm_booking_confirm_button);
        app.await(() -> app.server.orders.getAll().size() == 1);
    }

    /**
     * Signs a new user in, who stands in the city's center, and sets the pickup there on the main
     * screen.
     */
    private PassengerSelectServiceClassActivity setPickup() {
        PassengerPickupActivity screen = app.signInAtCenter();
        // The pickup screen's callback is its presenter; keeping it lets tests read the pickup
        // model's waypoints and time.
        pickup = (CreateOrderPickupPresenter) screen.getCallback();
        app.click(ViewIds.pickup_location_set_pickup);
        PassengerSelectServiceClassActivity classes = app.await(PassengerSelectServiceClassActivity.class);
        // Waits for rows so rowOf has something to match.
        app.await(() -> list(classes).getAdapter().getCount() > 0);
        return classes;
    }

    private void pick(PassengerSelectServiceClassActivity classes, String name) {
        ListView list = list(classes);
        list.performItemClick(null, rowOf(classes, name), 0);
        // Any screen replacing the class page counts as the pick having gone through.
        app.await(() -> app.top() != classes);
    }

    /**
     * Types the place's name on the dropoff page, picks the first place found and confirms it.
     */
    private PassengerConfirmBookingActivity setDropoff(String place) {
        PassengerDropoffAddressActivity dropoff = app.await(PassengerDropoffAddressActivity.class);
        ((EditText) dropoff.findViewById(ViewIds.edit_address_enter_place_name)).setText(place);
        ListView hints = (ListView) dropoff.findViewById(ViewIds.edit_address_hints);
        // awaitClock is needed because the hints only appear after time passes on the looper
        // clock.
        awaitClock(() -> hints.getAdapter() != null && hints.getAdapter().getCount() > 0);
        hints.performItemClick(null, 0, 0);
        View confirm = dropoff.findViewById(ViewIds.dropoff_location_confirm);
        // The confirm control must be enabled and visible before the click, since click fails on a
        // disabled view.
        app.await(() -> confirm.isEnabled() && confirm.getVisibility() == View.VISIBLE);
        app.click(ViewIds.dropoff_location_confirm);
        PassengerConfirmBookingActivity page = app.await(PassengerConfirmBookingActivity.class);
        // The page is returned only after its confirm button becomes enabled.
        app.await(() -> page.findViewById(ViewIds.confirm_booking_confirm_button).isEnabled());
        return page;
    }

    private static ListView list(Activity classes) {
        return (ListView) classes.findViewById(ViewIds.select_vehicle_class_list);
    }

    private static int rowOf(Activity classes, String name) {
        ListView list = list(classes);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Rows are built fresh with a null convert view, so matching does not depend on what
            // the list has laid out.
            View row = list.getAdapter().getView(i, null, list);
            String shown = text(row, ViewIds.select_vehicle_class_list_item_class_name);
            // The class is matched by the name the app's formatter gives the enum constant of the
            // upper-cased name in the current messages, e.g. Business becomes BUSINESS.
            if (shown.equals(VehicleClassFormatter.getName(VehicleType.valueOf(name.toUpperCase()),
                    AppDriver.actor().getLocalizationManager().getMessages()))) {
                return i;
            }
        }
        throw new AssertionError("no class " + name);
    }

    private static String row(Activity classes, String name, int id) {
        ListView list = list(classes);
        return text(list.getAdapter().getView(rowOf(classes, name), null, list), id);
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private void awaitText(Activity screen, int id, String expected) {
        awaitClock(() -> expected.equals(text(screen, id)));
    }

    private void awaitTop(Class<? extends Activity> type) {
        awaitClock(() -> type.isInstance(app.top()));
    }

    /**
     * Runs the app, letting its clock go on, until the condition holds.
     */
    private void awaitClock(BooleanSupplier condition) {
        app.await(() -> {
            // Each pass moves the looper clock 200 ms, so app time runs much faster than the wall
            // time await counts toward its 10-second limit.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            return condition.getAsBoolean();
        });
    }

    private String dialogTitle() {
        app.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // The title is read from the app's own dialog_title view.
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_title)).getText().toString();
    }

    private String dialogMessage() {
        awaitClock(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        View content = ((android.view.ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_content)).getChildAt(0);
        // Returns null when the first content child is not a TextView, so an equality check
        // against it then fails.
        return content instanceof TextView ? ((TextView) content).getText().toString() : null;
    }

    /**
     * Picks the button of the dialog on screen, in the order the page gave them.
     */
    private void clickButton(int index) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        // Positions map to button1, button3 and button2 in that order, that is positive, neutral,
        // negative.
        int[] ids = {android.R.id.button1, android.R.id.button3, android.R.id.button2};
        dialog.findViewById(ids[index]).performClick();
        // The click counts only once the dialog has closed.
        app.await(() -> !dialog.isShowing());
    }
}
