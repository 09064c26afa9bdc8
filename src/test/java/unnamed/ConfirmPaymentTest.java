/*
 * Drives the passenger app end to end under Robolectric against the server replacement held by
 * AppDriver, then checks both the screens and what the server recorded. Each test reaches the
 * confirm screen through confirmEconomyToZoo, which signs in, sets the pickup, chooses Economy and
 * a dropoff, and returns once the confirm button is enabled. From there a test opens the payment
 * or coupon list, adds a card with addCard or answers a dialog, and presses confirm. It then reads
 * the server's bookings, wallet cards and orders. Waiting goes through app.await, or through
 * awaitClock where the main looper must be advanced.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.lanviren.taxi.passenger.R;
import com.lanviren.taxi.passenger.presentation.PassengerAddCreditCardActivity;
import com.lanviren.taxi.passenger.presentation.PassengerConfirmBookingActivity;
import com.lanviren.taxi.passenger.presentation.PassengerDropoffAddressActivity;
import com.lanviren.taxi.passenger.presentation.PassengerSelectServiceClassActivity;
import com.lanviren.taxi.passenger.presentation.wallet.PassengerPaymentListActivity;

import java.time.Duration;
import java.util.Collections;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Paying for a booking on the confirm screen, from the app's start against the server
 * replacement: the payment method changed there, to a card added from there, which the order's
 * payment line then names, the card added for a better search, the coupon the booking takes, and
 * the coupon picked from the coupon list.
 */
@RunWith(RobolectricTestRunner.class)
public class ConfirmPaymentTest {

    /**
     * Created fresh for each test; app.server is the server side the assertions read, and stop in
     * tearDown ends the run.
     */
    private AppDriver app;

    @Before
    public void setUp() throws Exception {
        app = new AppDriver();
    }

    @After
    public void tearDown() {
        app.stop();
    }

    @Test
    public void thePaymentMethodIsChangedOnConfirmToACardAddedThere() {
        PassengerConfirmBookingActivity confirm = confirmEconomyToZoo();
        app.click(ViewIds.confirm_booking_payment_methods);
        // The add-card form is expected straight after opening the payment methods; once the card
        // is submitted, the payment list follows.
        addCard(app.await(PassengerAddCreditCardActivity.class), "4111111111111111");
        PassengerPaymentListActivity list = app.await(PassengerPaymentListActivity.class);
        ViewGroup rows = (ViewGroup) list.findViewById(R.id.payment_list_rows);
        // Three rows are expected once the card loads; the added card is the third, shown by brand
        // and last four digits.
        app.await(() -> rows.getChildCount() == 3);
        assertEquals("Visa •••• 1111", text(rows.getChildAt(2), ViewIds.payment_list_name));
        rows.getChildAt(2).performClick();
        // Picking the row returns to the confirm screen, whose payment line must then name the
        // same card.
        app.await(() -> app.top() == confirm);
        app.await(() -> "Visa •••• 1111".equals(text(confirm.getWindow().getDecorView(), ViewIds.confirm_booking_payment_methods_text)));

        app.click(ViewIds.confirm_booking_confirm_button);
        app.await(() -> app.server.booking.getBookings().size() == 1);
        SearchRequest booked = app.server.booking.getBookings().get(0).request;
        // The booking request carries one credit-card entry in legs and, in stops, the id under
        // which the server stored the card.
        assertEquals(Collections.singletonList(PaymentType.CREDIT_CARD), booked.legs);
        EntityId card = new EntityId(app.server.wallet.getCards().get(0).id);
        assertEquals(Collections.singletonList(card), booked.stops);
        EntityId orderId = new EntityId(app.server.orders.getAll().get(0).orderId);
        // The order reaches the client's store asynchronously, so the test waits before reading
        // its payment info.
        app.await(() -> AppDriver.actor().getOrderStore().getOrder(orderId) != null);
        PaymentInfo paid = AppDriver.actor().getOrderStore().getOrder(orderId).getPaymentInfo();
        assertEquals(PaymentType.CREDIT_CARD, paid.type);
        assertEquals(card, paid.cardId);

        BookingStrings texts = AppDriver.actor().getLocalizationManager().getBookingStrings(null);
        PaymentMethodPresenter summary = new PaymentMethodPresenter(AppDriver.actor().getOrderStore().getOrder(orderId), new RouteData(texts));
        // Four slots stand for the presenter's four lines. Slot 1 records visibility as an empty
        // string or null, and the second and fourth lines are ignored. The expected list is
        // therefore payment heading, empty string, card label, null.
        String[] lines = new String[4];
        summary.setView(new BookingSummaryView() {
            public void setVisible(boolean visible) {
                lines[1] = visible ? "" : null;
            }

            public void setFirstLine(String line) {
                lines[0] = line;
            }

            public void setSecondLine(String line) {
            }

            public void setThirdLine(String line) {
                lines[2] = line;
            }

            public void setFourthLine(String line) {
            }
        });
        assertEquals(java.util.Arrays.asList(texts.payment(), "", texts.card(), null), java.util.Arrays.asList(lines));
    }

    @Test
    public void theBookingTakesTheEarliestCoupon() throws Exception {
        CouponData coupon = app.server.wallet.addCoupon("Autumn ride", new Money(500, new Currency("USD")), 3);
        // Keeps the two coupons' creation times apart, so that the first one added is
        // unambiguously the earliest.
        Thread.sleep(5);
        app.server.wallet.addCoupon("Winter ride", new Money(300, new Currency("USD")), 3);
        PassengerConfirmBookingActivity confirm = confirmEconomyToZoo();
        View root = confirm.getWindow().getDecorView();
        app.await(() -> root.findViewById(ViewIds.confirm_booking_coupon).getVisibility() == View.VISIBLE);
        // The amount 500 is shown as 5.00 $, so Money amounts are in hundredths; the earlier
        // Autumn coupon wins over the 3.00 $ Winter one.
        assertEquals("5.00 $", text(root, ViewIds.coupon_round_view_discount));

        app.click(ViewIds.confirm_booking_confirm_button);
        app.await(() -> app.server.booking.getBookings().size() == 1);
        assertEquals(coupon.campaignId, app.server.booking.getBookings().get(0).promotion.campaignId);
    }

    @Test
    public void aCouponIsPicked() throws Exception {
        app.server.wallet.addCoupon("Autumn ride", new Money(500, new Currency("USD")), 3);
        Thread.sleep(5);
        CouponData winter = app.server.wallet.addCoupon("Winter ride", new Money(300, new Currency("USD")), 3);
        PassengerConfirmBookingActivity confirm = confirmEconomyToZoo();
        View root = confirm.getWindow().getDecorView();
        // Waits for the default earlier coupon before opening the list, so the switch to 3.00 $
        // below is a real change.
        app.await(() -> "5.00 $".equals(text(root, ViewIds.coupon_round_view_discount)));

        ViewGroup rows = openCoupons(2);
        // The two coupon rows may come in either order, so the row labelled Winter ride 3.00 $ is
        // located first and then clicked.
        int row = "Winter ride 3.00 $".equals(text(rows.getChildAt(0), ViewIds.payment_list_name)) ? 0 : 1;
        assertEquals("Winter ride 3.00 $", text(rows.getChildAt(row), ViewIds.payment_list_name));
        rows.getChildAt(row).performClick();
        app.await(() -> app.top() == confirm);
        app.await(() -> "3.00 $".equals(text(root, ViewIds.coupon_round_view_discount)));

        app.click(ViewIds.confirm_booking_confirm_button);
        app.await(() -> app.server.booking.getBookings().size() == 1);
        assertEquals(winter.campaignId, app.server.booking.getBookings().get(0).promotion.campaignId);
    }

    @Test
    public void aCouponForAnotherPaymentMethodAsksForOneFirst() {
        // A saved card plus a coupon limited to cash, so once the card is chosen the coupon no
        // longer fits the payment method.
        app.server.wallet.addCard("4111111111111111", 12, 2099, "ANN LEE");
        CouponData cashOnly = app.server.wallet.addCoupon("Cash ride", new Money(400, new Currency("USD")), 3, PaymentType.CASH);
        PassengerConfirmBookingActivity confirm = confirmEconomyToZoo();
        // Waits until the client's wallet holds the card, so that the payment list can reach three
        // rows.
        app.await(() -> AppDriver.actor().getWallet().getCards().iterator().hasNext());
        app.click(ViewIds.confirm_booking_payment_methods);
        ViewGroup methods = (ViewGroup) app.await(PassengerPaymentListActivity.class).findViewById(R.id.payment_list_rows);
        app.await(() -> methods.getChildCount() == 3);
        // The third row, the saved card, becomes the payment method, which conflicts with the
        // cash-only coupon.
        methods.getChildAt(2).performClick();
        app.await(() -> app.top() == confirm);

        ViewGroup coupons = openCoupons(1);
        BookingStrings texts = AppDriver.actor().getLocalizationManager().getBookingStrings(null);
        // The coupon row's label must end with the prompt to choose a valid method.
        assertTrue(((TextView) coupons.getChildAt(0).findViewById(ViewIds.payment_list_name)).getText().toString()
                .endsWith(texts.chooseValidMethod()));
        coupons.getChildAt(0).performClick();
        // Clicking it opens a dialog listing cash then cancel; choosing item 0 switches payment to
        // cash and returns to confirm.
        app.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ListView actions = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.alert_dialog_list_view);
        assertEquals(java.util.Arrays.asList(texts.cash(), AppDriver.actor().getLocalizationManager().getMessages().cancel()),
                java.util.Arrays.asList(actions.getAdapter().getItem(0), actions.getAdapter().getItem(1)));
        shadowOf(actions).performItemClick(0);
        app.await(() -> app.top() == confirm);

        app.click(ViewIds.confirm_booking_confirm_button);
        app.await(() -> app.server.booking.getBookings().size() == 1);
        // The booking is paid in cash and still carries the cash-only coupon.
        assertEquals(Collections.singletonList(PaymentType.CASH), app.server.booking.getBookings().get(0).request.legs);
        assertEquals(cashOnly.campaignId, app.server.booking.getBookings().get(0).promotion.campaignId);
    }

    @Test
    public void aCouponForCardsTakesTheCardPickedFromTheCardList() {
        app.server.wallet.addCard("4111111111111111", 12, 2099, "ANN LEE");
        CouponData cardOnly = app.server.wallet.addCoupon("Card ride", new Money(400, new Currency("USD")), 3, PaymentType.CREDIT_CARD);
        PassengerConfirmBookingActivity confirm = confirmEconomyToZoo();
        app.await(() -> AppDriver.actor().getWallet().getCards().iterator().hasNext());

        // For a card-only coupon the dialog offers card first; choosing it opens the card list,
        // which must show exactly the one saved card.
        openCoupons(1).getChildAt(0).performClick();
        app.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ListView actions = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.alert_dialog_list_view);
        assertEquals(AppDriver.actor().getLocalizationManager().getBookingStrings(null).card(), actions.getAdapter().getItem(0));
        shadowOf(actions).performItemClick(0);
        PassengerPaymentListActivity cards = app.await(PassengerPaymentListActivity.class);
        ViewGroup rows = (ViewGroup) cards.findViewById(R.id.payment_list_rows);
        app.await(() -> rows.getChildCount() == 1);
        rows.getChildAt(0).performClick();
        app.await(() -> app.top() == confirm);

        app.click(ViewIds.confirm_booking_confirm_button);
        app.await(() -> app.server.booking.getBookings().size() == 1);
        SearchRequest booked = app.server.booking.getBookings().get(0).request;
        assertEquals(Collections.singletonList(PaymentType.CREDIT_CARD), booked.legs);
        // The saved card becomes both the payment and the stop, and the card-only coupon is kept.
        assertEquals(Collections.singletonList(new EntityId(app.server.wallet.getCards().get(0).id)), booked.stops);
        assertEquals(cardOnly.campaignId, app.server.booking.getBookings().get(0).promotion.campaignId);
    }

    @Test
    public void aCardAddedForABetterSearchPaysTheBooking() {
        app.server.wallet.addCard("4111111111111111", 12, 2099, "ANN LEE");
        // A credit-card tariff is added whose cardId is corporate-card, alongside the user's saved
        // card.
        DriverCandidate bound = BookingService.tariff("economy-3", "Card Cabs", VehicleType.ECONOMY, ServiceFilter.REGULAR,
                BookingMode.ALL_ORDERS, 800, 1500, 4, 300, 120, 30, PaymentType.CREDIT_CARD);
        bound.cardId = new EntityId("corporate-card");
        app.server.booking.addTariff(bound);
        PassengerConfirmBookingActivity confirm = confirmEconomyToZoo();
        app.click(ViewIds.confirm_booking_payment_methods);
        ViewGroup methods = (ViewGroup) app.await(PassengerPaymentListActivity.class).findViewById(R.id.payment_list_rows);
        app.await(() -> methods.getChildCount() == 3);
        methods.getChildAt(2).performClick();
        app.await(() -> app.top() == confirm);

        app.click(ViewIds.confirm_booking_confirm_button);
        // Confirming with the saved card brings up a dialog; its positive button leads to the
        // add-card form.
        app.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        // Submitting the second card completes the booking without confirm being pressed again.
        addCard(app.await(PassengerAddCreditCardActivity.class), "5555555555554444");
        app.await(() -> app.server.booking.getBookings().size() == 1);
        SearchRequest booked = app.server.booking.getBookings().get(0).request;
        assertEquals(Collections.singletonList(PaymentType.CREDIT_CARD), booked.legs);
        // The booking is paid by the newly added card, the second in the server's wallet, rather
        // than the one saved at the start.
        assertEquals(Collections.singletonList(new EntityId(app.server.wallet.getCards().get(1).id)), booked.stops);
    }

    /**
     * Fills in the number, a fixed expiry and a fixed CVV, then submits the form.
     */
    private void addCard(PassengerAddCreditCardActivity form, String number) {
        ((EditText) form.findViewById(ViewIds.add_card_number)).setText(number);
        ((EditText) form.findViewById(ViewIds.add_card_expire_date)).setText("1230");
        ((EditText) form.findViewById(ViewIds.add_card_cvv)).setText("123");
        app.click(ViewIds.add_card_add_button);
    }

    /**
     * Opens the coupon list from the confirm screen's coupon and waits for its rows.
     */
    private ViewGroup openCoupons(int count) {
        app.click(ViewIds.confirm_booking_coupon);
        ViewGroup rows = (ViewGroup) app.await(PassengerPaymentListActivity.class).findViewById(R.id.payment_list_rows);
        // Waits for exactly count rows, so callers can index them by position.
        app.await(() -> rows.getChildCount() == count);
        return rows;
    }

    /**
     * Signs a new user in at the city's center, sets the pickup there, picks Economy and the zoo
     * as the dropoff.
     */
    private PassengerConfirmBookingActivity confirmEconomyToZoo() {
        app.signInAtCenter();
        app.click(ViewIds.pickup_location_set_pickup);
        PassengerSelectServiceClassActivity classes = app.await(PassengerSelectServiceClassActivity.class);
        ListView list = (ListView) classes.findViewById(ViewIds.select_vehicle_class_list);
        // The adapter fills in asynchronously, so rows are inspected only once it has items.
        app.await(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        // The rows show the localized class name, so the Economy name is built with the same
        // messages for the comparison.
        String economy = VehicleClassFormatter.getName(VehicleType.ECONOMY, AppDriver.actor().getLocalizationManager().getMessages());
        // Each row view is built from the adapter and its class name compared; every matching row
        // is clicked, and one Economy row means one click.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (economy.equals(text(list.getAdapter().getView(i, null, list), ViewIds.select_vehicle_class_list_item_class_name))) {
                list.performItemClick(null, i, 0);
            }
        }
        PassengerDropoffAddressActivity dropoff = app.await(PassengerDropoffAddressActivity.class);
        ((EditText) dropoff.findViewById(ViewIds.edit_address_enter_place_name)).setText("Zoo");
        ListView hints = (ListView) dropoff.findViewById(ViewIds.edit_address_hints);
        // Place hints appear only as the main looper advances, so this waits with awaitClock
        // rather than a plain app.await.
        awaitClock(() -> hints.getAdapter() != null && hints.getAdapter().getCount() > 0);
        hints.performItemClick(null, 0, 0);
        View done = dropoff.findViewById(ViewIds.dropoff_location_confirm);
        // The dropoff confirm is clicked only once it is both enabled and visible after a hint is
        // chosen.
        app.await(() -> done.isEnabled() && done.getVisibility() == View.VISIBLE);
        app.click(ViewIds.dropoff_location_confirm);
        PassengerConfirmBookingActivity page = app.await(PassengerConfirmBookingActivity.class);
        // Returned only after the confirm button is enabled, so callers can press it or open lists
        // at once.
        app.await(() -> page.findViewById(ViewIds.confirm_booking_confirm_button).isEnabled());
        return page;
    }

    /**
     * Throws ClassCastException if the found view is not a TextView, and NullPointerException if
     * no view with that id exists under root.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Runs the app, letting its clock go on, until the condition holds.
     */
    private void awaitClock(BooleanSupplier condition) {
        // Each poll idles the main looper for 200 ms of app time before checking, so tasks posted
        // with a delay run between checks.
        app.await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            return condition.getAsBoolean();
        });
    }
}
