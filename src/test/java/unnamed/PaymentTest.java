/*
 * Robolectric tests of paying a finished card ride on the trip summary page. setUp registers a
 * card on the server wallet and waits until both the connection and the app's copy of that card
 * exist. cardRide seeds a priced card order; endRide opens its live page, advances it to PAYMENT
 * and returns the summary page that takes over. Tests then drive the CVV dialog, the card list and
 * rating, checking both what the server received and the summary's view state.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.lanviren.taxi.passenger.R;
import com.lanviren.taxi.passenger.presentation.orders.TripSummaryActivity;
import com.lanviren.taxi.passenger.presentation.wallet.PassengerPaymentListActivity;

import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Paying a ride by card on the trip summary, from the app's start against the server
 * replacement: the ride ends, the summary opens on the stored card, and the card is charged
 * after its CVV.
 */
@RunWith(RobolectricTestRunner.class)
public class PaymentTest {

    private AppDriver app;
    private CardMessage card;
    private BasePresenter<Object> opener;

    @Before
    public void setUp() throws Exception {
        app = new AppDriver();
        // The id the server gives this card is compared with the paid card id below.
        card = app.server.wallet.addCard("4111111111111111", 12, 2099, "ANN LEE");
        app.await(() -> AppDriver.actor().isConnected()
                && AppDriver.actor().getWallet().getCards().get(new EntityId(card.id)) != null);
        // A presenter with an empty body, used only to open the live page against the shared
        // container.
        opener = new BasePresenter<Object>(new PresenterContext<>(AppDriver.container())) {
        };
    }

    @After
    public void tearDown() {
        app.stop();
    }

    @Test
    public void rideIsPaidWithTheStoredCardAfterItsCvv() {
        OrderMessage order = cardRide();
        TripSummaryActivity summary = endRide(order);
        // The summary opens on the stored card, shown as brand and last four digits, with the 1200
        // price shown as 12.00 €.
        assertEquals("Visa •••• 1111", text(summary, ViewIds.trip_summary_pay_with_card));
        assertEquals("12.00 €", text(summary, ViewIds.trip_summary_total_info_cost));
        assertTrue(text(summary, ViewIds.trip_summary_pickup_waypoint).contains("Alexanderplatz 1"));

        app.click(ViewIds.trip_summary_pay_with_card);
        AlertDialog dialog = cvvDialog();
        // Nothing may be charged before the CVV is confirmed.
        assertTrue(app.server.wallet.getPayments().isEmpty());
        ((EditText) dialog.findViewById(ViewIds.trip_summary_enter_cvv_dialog_cvv)).setText("123");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // Confirming yields one payment of 1200 with the first card. The payment recorded on the
        // server carries no CVV.
        app.await(() -> app.server.wallet.getPayments().size() == 1);
        PaymentMessage payment = app.server.wallet.getPayments().get(0);
        assertEquals(card.id, payment.cardId);
        assertEquals(1200, payment.amount.amount);
        assertNull(payment.cvv);
        // After paying, the order reaches FINISHED_PAID, the pay control is disabled and the
        // status label turns to success.
        app.await(() -> known(order).getStatus() == OrderStatus.FINISHED_PAID);
        PassengerSelectProperties fields = summary.getCallback().getViews();
        app.await(() -> !fields.paymentStarter.isEnabled());
        assertEquals(MessageStyle.SUCCESS, fields.statusLabel.getStyle());

        // Rating stays disabled until stars are chosen; the listener is called directly with
        // fromUser true to stand for a user choosing 4.
        assertFalse(summary.findViewById(ViewIds.trip_summary_button_rate).isEnabled());
        RatingBar stars = (RatingBar) summary.findViewById(ViewIds.trip_summary_rating_bar);
        stars.getOnRatingBarChangeListener().onRatingChanged(stars, 4, true);
        app.click(ViewIds.trip_summary_button_rate);
        // Sending the rating records 4 on the server and closes the summary.
        app.await(() -> summary.isFinishing() && app.server.wallet.getRatings().size() == 1);
        assertEquals(4, app.server.wallet.getRatings().get(0).rating);
    }

    @Test
    public void changingTheCardOnlySelectsTheCardPicked() {
        app.server.wallet.addCard("5555555555554444", 12, 2099, "ANN LEE");
        // The second card is expected under card-2; the test waits for the app to hold it.
        app.await(() -> AppDriver.actor().getWallet().getCards().get(new EntityId("card-2")) != null);
        TripSummaryActivity summary = endRide(cardRide());
        assertEquals("Visa •••• 1111", text(summary, ViewIds.trip_summary_pay_with_card));

        app.click(ViewIds.trip_change_card);
        PassengerPaymentListActivity list = app.await(PassengerPaymentListActivity.class);
        LinearLayout rows = (LinearLayout) list.findViewById(R.id.payment_list_rows);
        app.await(() -> rows.getChildCount() == 2);
        assertEquals("Mastercard •••• 4444", ((TextView) rows.getChildAt(1).findViewById(ViewIds.payment_list_name)).getText().toString());
        // Picking the second row returns to the summary showing that card.
        rows.getChildAt(1).performClick();

        app.await(TripSummaryActivity.class);
        assertEquals("Mastercard •••• 4444", text(summary, ViewIds.trip_summary_pay_with_card));
        // Switching cards must not send any payment.
        assertFalse(app.server.getReceived().stream().anyMatch(message -> message instanceof PaymentMessage));
    }

    @Test
    public void declinedCardShowsTheRefusalAsAnErrorAndAsksForAnotherCard() {
        OrderMessage order = cardRide();
        TripSummaryActivity summary = endRide(order);
        app.click(ViewIds.trip_summary_pay_with_card);
        AlertDialog dialog = cvvDialog();
        ((EditText) dialog.findViewById(ViewIds.trip_summary_enter_cvv_dialog_cvv)).setText("12");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        PassengerSelectProperties fields = summary.getCallback().getViews();
        app.await(() -> PaymentUtils.hasError(known(order).getPaymentInfo()) && MessageStyle.ERROR == fields.statusLabel.getStyle());
        assertEquals(AppDriver.actor().getLocalizationManager().getMessages().bankError(), fields.statusLabel.getValue());
        assertEquals(AppDriver.actor().getLocalizationManager().getBookingStrings(VehicleType.ECONOMY).chooseValidMethod(),
                text(summary, ViewIds.trip_change_card));
        assertTrue(app.server.wallet.getPayments().isEmpty());
        assertEquals(OrderStatus.PAYMENT, app.server.orders.get(order.orderId).status);
    }

    @Test
    public void blankCvvPaysNothing() {
        OrderMessage order = cardRide();
        TripSummaryActivity summary = endRide(order);
        app.click(ViewIds.trip_summary_pay_with_card);
        AlertDialog dialog = cvvDialog();
        ((EditText) dialog.findViewById(ViewIds.trip_summary_enter_cvv_dialog_cvv)).setText("  ");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        app.await(() -> !dialog.isShowing());

        assertFalse(app.server.getReceived().stream().anyMatch(message -> message instanceof PaymentMessage));
        assertTrue(summary.getCallback().getViews().paymentStarter.isEnabled());
    }

    private OrderMessage cardRide() {
        OrderMessage order = new OrderMessage();
        order.pickupLat = 52.52;
        order.pickupLng = 13.40;
        order.pickupAddress = "Alexanderplatz 1";
        order.vehicleType = VehicleType.ECONOMY;
        order.serviceFilter = ServiceFilter.REGULAR;
        order.currency = "EUR";
        // 1200 is the amount charged and shown as 12.00 €. The card groups admit both brands the
        // tests use.
        order.price = 1200;
        order.paymentType = PaymentType.CREDIT_CARD;
        order.cardGroups = Arrays.asList("Visa", "Mastercard");
        return app.server.orders.add(order);
    }

    /**
     * Opens the live order and takes the ride to its end, when the trip summary takes over.
     */
    private TripSummaryActivity endRide(OrderMessage order) {
        // Four advances take the order to its end, then the store must show PAYMENT before the
        // summary page is awaited.
        opener.openPage(new OrderPageFactory(opener, known(order)));
        for (int i = 0; i < 4; i++) {
            app.server.orders.advance(order.orderId);
        }
        app.await(() -> known(order).getStatus() == OrderStatus.PAYMENT);
        return app.await(TripSummaryActivity.class);
    }

    private AlertDialog cvvDialog() {
        // Waits for an AlertDialog in particular, since only that type has getButton.
        app.await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /**
     * Waits until the store holds the order and returns the live Order, so status checks see later
     * changes.
     */
    private Order known(OrderMessage order) {
        EntityId id = new EntityId(order.orderId);
        app.await(() -> AppDriver.actor().getOrderStore().getOrder(id) != null);
        return AppDriver.actor().getOrderStore().getOrder(id);
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
