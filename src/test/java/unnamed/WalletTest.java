/*
 * Drives the passenger app end to end under Robolectric through AppDriver, which runs it against
 * the test server reached through app.server, whose wallet, auth and orders the tests fill and
 * inspect. Each test seeds server data and waits with app.await until the app shows or holds the
 * expected state. It then reads views by id and checks the server side of each action. setUp seeds
 * one card, one coupon and one referral, so every test starts with a five-entry wallet, and
 * tearDown stops the app. The helpers at the end read rows, text and layout order, and type by
 * replacing a field's text.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.lanviren.taxi.android.presentation.AuthActivity;
import com.lanviren.taxi.android.presentation.SignInStatusActivity;
import com.lanviren.taxi.android.presentation.SmsCodeActivity;
import com.lanviren.taxi.android.presentation.UserInfoActivity;
import com.lanviren.taxi.passenger.presentation.PassengerAddCreditCardActivity;
import com.lanviren.taxi.passenger.presentation.PassengerPickupActivity;
import com.lanviren.taxi.passenger.presentation.orders.OrderStatusActivity;
import com.lanviren.taxi.passenger.presentation.orders.TripDetailsActivity;
import com.lanviren.taxi.passenger.presentation.wallet.CashWalletItemWidget;
import com.lanviren.taxi.passenger.presentation.wallet.PassengerJoinReferralStatusActivity;
import com.lanviren.taxi.passenger.presentation.wallet.PassengerPaymentListActivity;
import com.lanviren.taxi.passenger.presentation.wallet.PassengerPromoCodeActivity;
import com.lanviren.taxi.passenger.presentation.wallet.PassengerWalletActivity;
import com.lanviren.taxi.passenger.presentation.wallet.TerminalWalletItemWidget;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The wallet and the card form, from the app's start against the server replacement.
 */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {

    /**
     * Created fresh in setUp for each test and stopped in tearDown.
     */
    private AppDriver app;

    @Before
    public void setUp() throws Exception {
        app = new AppDriver();
        app.server.wallet.addCard("4111111111111111", 12, 2099, "ANN LEE");
        app.server.wallet.addCoupon("Autumn ride", new Money(500, new Currency("USD")), 3);
        app.server.wallet.addReferral("Lanviren Taxi", "ANN5", new Money(300, new Currency("USD")),
                new Money(200, new Currency("USD")), 5);
        // Waits until the seeded referral reaches the app's own wallet, so no test opens a page
        // before the server data is there.
        app.await(() -> AppDriver.actor().getWallet().getReferrals().iterator().hasNext());
    }

    @After
    public void tearDown() {
        app.stop();
    }

    @Test
    public void walletListsCashACardACouponAndAReferral() {
        PassengerWalletActivity<?> wallet = openWallet();
        List<View> entries = entries(wallet);
        // Five entries in this order: cash, terminal, the card, the coupon, the referral.
        assertEquals(5, entries.size());
        assertTrue(entries.get(0) instanceof CashWalletItemWidget);
        assertTrue(entries.get(1) instanceof TerminalWalletItemWidget);
        // The card shows only its last four digits, and its expiry as month and two-digit year: 12
        // and 2099 give "12/99".
        assertEquals("•••• 1111", text(entries.get(2), ViewIds.wallet_item_credit_card_number));
        assertEquals("12/99", text(entries.get(2), ViewIds.wallet_item_credit_card_expires));
        assertEquals("Autumn ride", text(entries.get(3), ViewIds.wallet_item_coupon_company_name));
        // Money of 500 shows as "5.00 $", so amounts are in hundredths.
        assertEquals("5.00 $", text(entries.get(3), ViewIds.wallet_item_coupon_discount));
        assertEquals(strings().remainingTrips("3"), text(entries.get(3), ViewIds.wallet_item_coupon_trips_left));
        // The page's title alone, and the lines of a card and a coupon one below the other.
        assertNull(((android.support.v7.widget.Toolbar) wallet.findViewById(ViewIds.toolbar)).getTitle());
        assertTrue(below(entries.get(2), ViewIds.wallet_item_credit_card_type_name, ViewIds.wallet_item_credit_card_number, ViewIds.wallet_item_credit_card_owner));
        assertTrue(below(entries.get(3), ViewIds.wallet_item_coupon_company_name, ViewIds.wallet_item_coupon_discount, ViewIds.wallet_item_coupon_trips_left));
        View referral = entries.get(4);
        assertEquals("Lanviren Taxi", text(referral, ViewIds.wallet_item_referral_company_name));
        assertEquals("ANN5", text(referral, ViewIds.wallet_item_referral_code_button));
        assertEquals(strings().remainingInvites("5"), text(referral, ViewIds.wallet_item_referral_invites_left));
        // The reward message carries both amounts, 300 as "3.00 $" and 200 as "2.00 $".
        assertEquals(strings().inviteFriendBothReward("3.00 $", "2.00 $"), text(referral, ViewIds.wallet_item_referral_message));

        referral.performClick();
        // Clicking a referral entry expands its extra content.
        assertEquals(View.VISIBLE, referral.findViewById(ViewIds.wallet_item_referral_addition_content).getVisibility());

        // A coupon of a share of the fare shows the share.
        CouponData share = app.server.wallet.addCoupon("Tenth off", null, 2);
        // A coupon seeded with no Money and then given amount 10 is shown as a percentage; push
        // sends the changed coupon to the app.
        share.amount = 10;
        app.server.push(share);
        // The new coupon lands at index 4, after the first coupon and before the referral, making
        // six entries.
        app.await(() -> entries(wallet).size() == 6 && "10%".equals(text(entries(wallet).get(4), ViewIds.wallet_item_coupon_discount)));
    }

    @Test
    public void aCardWithABadNumberIsRefusedAndAGoodOneAppears() {
        PassengerWalletActivity<?> wallet = openWallet();
        // The toolbar's right button opens the add-card form.
        app.click(ViewIds.toolbar_button_right);
        PassengerAddCreditCardActivity form = app.await(PassengerAddCreditCardActivity.class);
        // A number pasted inside another is cut to nineteen digits, the caret at the end.
        EditText number = (EditText) form.findViewById(ViewIds.add_card_number);
        type(form, ViewIds.add_card_number, "4111 1111 1111 1111");
        number.setSelection(5);
        number.getText().insert(5, "5555 5555 5555 4444");
        // After the insert the digits are 4111, the sixteen pasted, then the rest of the first
        // number; the first nineteen grouped in fours make nineteen digits plus four spaces, 23
        // characters.
        assertEquals("4111 5555 5555 5555 444", number.getText().toString());
        assertEquals(23, number.getSelectionStart());
        // This number differs from a valid one only in its last digit, and the form is expected to
        // refuse it.
        type(form, ViewIds.add_card_number, "4111 1111 1111 1112");
        type(form, ViewIds.add_card_expire_date, "1230");
        type(form, ViewIds.add_card_cvv, "123");
        // Text set in one go still comes back formatted: digits grouped in fours, and the expiry
        // "1230" gains a slash.
        assertEquals("4111 1111 1111 1112", text(form.getWindow().getDecorView(), ViewIds.add_card_number));
        assertEquals("12/30", text(form.getWindow().getDecorView(), ViewIds.add_card_expire_date));
        app.click(ViewIds.add_card_add_button);
        // The refusal shows the NumberInvalid toast, and the server still holds only the seeded
        // card.
        app.await(() -> form.getString(StringResourceIds.AddCreditCard_Toast_NumberInvalid).equals(AppDriver.lastToast()));
        assertEquals(1, app.server.wallet.getCards().size());

        // The number may also be typed without spaces.
        type(form, ViewIds.add_card_number, "5555555555554444");
        app.click(ViewIds.add_card_add_button);
        app.await(PassengerWalletActivity.class);
        app.await(() -> entries(wallet).size() == 6);
        // The new card appears at index 3, right after the seeded card.
        assertEquals("•••• 4444", text(entries(wallet).get(3), ViewIds.wallet_item_credit_card_number));
        assertEquals("Mastercard", text(entries(wallet).get(3), ViewIds.wallet_item_credit_card_type_name));
    }

    @Test
    public void expiredCardIsHiddenUntilAskedForAndItsCoverRemovesIt() {
        // Month 1 of 2001 makes this card expired.
        app.server.wallet.addCard("4012888888881881", 1, 2001, "ANN LEE");
        // Waits for the server to hold both cards before the wallet opens.
        app.await(() -> app.server.wallet.getCards().size() == 2);
        PassengerWalletActivity<?> wallet = openWallet();
        app.await(() -> wallet.findViewById(ViewIds.wallet_expired_button).getVisibility() == View.VISIBLE);
        // The expired card is hidden, so the list keeps the five seeded entries while the expired
        // button shows.
        assertEquals(5, entries(wallet).size());

        app.click(ViewIds.wallet_expired_button);
        // The button reveals the expired card at index 3, after the valid card.
        assertEquals(6, entries(wallet).size());
        View expired = entries(wallet).get(3);
        assertEquals(View.VISIBLE, expired.findViewById(ViewIds.wallet_item_base_cover_view).getVisibility());
        // The expired entry is covered, and the cover's button deletes the card: the list returns
        // to five entries and the server keeps one card.
        expired.findViewById(ViewIds.wallet_item_base_cover_view_button).performClick();
        app.await(() -> entries(wallet).size() == 5);
        assertEquals(1, app.server.wallet.getCards().size());
    }

    @Test
    public void defaultMarkSelectsTheCardRidesArePaidWith() {
        app.server.wallet.addCard("5555555555554444", 3, 2098, "ANN LEE");
        app.await(() -> app.server.wallet.getCards().size() == 2);
        PassengerWalletActivity<?> wallet = openWallet();
        app.await(() -> entries(wallet).size() == 6);
        // Index 3 is the second card; its default mark makes it the wallet's selected payment,
        // compared as text with the server's card at index 1.
        entries(wallet).get(3).findViewById(ViewIds.wallet_item_credit_card_default).performClick();
        assertEquals(app.server.wallet.getCards().get(1).id,
                AppDriver.actor().getWallet().getSelectedPaymentIds().iterator().next().toString());
        assertTrue(entries(wallet).get(3).findViewById(ViewIds.wallet_item_credit_card_default).isSelected());
        // Only one card keeps the mark: the seeded card at index 2 is not selected.
        assertFalse(entries(wallet).get(2).findViewById(ViewIds.wallet_item_credit_card_default).isSelected());
    }

    @Test
    public void aPromoCodeJoinsAReferralAndItsStatusShows() {
        app.server.wallet.addPromoCode("RIDE10", "Spring promo", new Money(1000, new Currency("USD")));
        // An empty BasePresenter subclass only serves to open pages from a presenter context, as a
        // menu would.
        BasePresenter<Object> menu = new BasePresenter<Object>(new PresenterContext<>(AppDriver.container())) {
        };
        // The factory creates the promo code presenter and shows it as the navigator's join
        // referral page under the pageId it receives.
        menu.openPage(new PageFactory<PromoCodePresenter>() {
            @Override
            public PromoCodePresenter create() {
                return new PromoCodePresenter(menu.getContext());
            }

            @Override
            public void show(int pageId) {
                AppDriver.container().getNavigator().showJoinReferralPage(pageId, Transition.FROM_BOTTOM);
            }
        });
        PassengerPromoCodeActivity page = app.await(PassengerPromoCodeActivity.class);
        type(page, ViewIds.join_referral_promo_code, "NOPE");
        app.click(ViewIds.join_referral_activate);
        // An unknown code leaves the page open with the invalid-promo text in its error view.
        app.await(() -> strings().promoCodeInvalid().equals(text(page.getWindow().getDecorView(), ViewIds.join_referral_error)));

        // Typed in lower case, the code still matches RIDE10 on the server.
        type(page, ViewIds.join_referral_promo_code, "ride10");
        app.click(ViewIds.join_referral_activate);
        PassengerJoinReferralStatusActivity status = app.await(PassengerJoinReferralStatusActivity.class);
        View root = status.getWindow().getDecorView();
        // After a successful join the message container is gone and the page shows the promotion
        // both as a coupon and as a referral.
        assertEquals(View.GONE, root.findViewById(ViewIds.join_referral_status_message_container).getVisibility());
        assertEquals("Spring promo", text(root, ViewIds.wallet_item_coupon_company_name));
        assertEquals("10.00 $", text(root, ViewIds.wallet_item_coupon_discount));
        assertEquals("Spring promo", text(root, ViewIds.wallet_item_referral_company_name));

        app.click(ViewIds.join_referral_status_button_ok);
        // OK closes both the status page and the promo code page.
        app.await(() -> !(app.top() instanceof PassengerPromoCodeActivity || app.top() instanceof PassengerJoinReferralStatusActivity));
        PassengerWalletActivity<?> wallet = openWallet();
        // Seven entries: the five seeded ones plus the coupon and the referral from the joined
        // promotion.
        assertEquals(7, entries(wallet).size());
    }

    @Test
    public void aReferralCodeIsEnteredAtSignUp() {
        SignInStatusActivity status = app.await(SignInStatusActivity.class);
        ((ViewGroup) status.findViewById(ViewIds.sign_in_buttons_container)).getChildAt(0).performClick();
        // Pressing the first button in the sign-in container leads to the phone form.
        type(app.await(AuthActivity.class), ViewIds.phoneEdit, "2015550123");
        app.click(ViewIds.phone_signin_ok);
        // The server keys the sent code by the number with a +1 prefix, though only ten digits
        // were typed.
        type(app.await(SmsCodeActivity.class), ViewIds.sms_code_edit, app.server.auth.getCode("+12015550123"));
        UserInfoActivity<?, ?, ?> profile = app.await(UserInfoActivity.class);
        // The profile page at sign-up offers a referral code field.
        assertEquals(View.VISIBLE, profile.findViewById(ViewIds.edit_info_edit_referral_code).getVisibility());
        type(profile, ViewIds.nameEdit, "Ann");
        type(profile, ViewIds.edit_info_edit_referral_code, "NOPE");
        app.click(ViewIds.edit_info_next);
        AppMessages messages = AppDriver.actor().getLocalizationManager().getMessages();
        // An unknown code raises the invalidCode toast and keeps the profile page on top.
        app.await(() -> messages.invalidCode().equals(AppDriver.lastToast()));
        assertTrue(app.top() instanceof UserInfoActivity);

        // The seeded referral code, typed in lower case, is accepted and sign-up goes on to the
        // pickup page.
        type(profile, ViewIds.edit_info_edit_referral_code, "ann5");
        app.click(ViewIds.edit_info_next);
        app.await(PassengerPickupActivity.class);
        assertEquals("Ann", app.server.auth.findByPhone("+12015550123").name);
        List<String> valid = new ArrayList<>();
        // Collects the code of every ReferralValidation the server received inside ControlMessage
        // batches, in arrival order.
        for (Message message : app.server.getReceived()) {
            if (message instanceof ControlMessage) {
                for (Message request : ((ControlMessage) message).messages) {
                    if (request instanceof ReferralValidation) {
                        valid.add(((ReferralValidation) request).code);
                    }
                }
            }
        }
        // Each attempt sent exactly one validation, with the code as typed rather than
        // upper-cased.
        assertEquals(java.util.Arrays.asList("NOPE", "ann5"), valid);
    }

    @Test
    public void promotionsListCouponsAndReferralsAndAPaymentMethodIsPicked() {
        BasePresenter<Object> menu = new BasePresenter<Object>(new PresenterContext<>(AppDriver.container())) {
        };
        menu.openPage(PaymentListPresenter.page(new PromotionsListPresenter(new PresenterContext<>(AppDriver.container())), Transition.FROM_BOTTOM));
        PassengerPaymentListActivity promotions = app.await(PassengerPaymentListActivity.class);
        // The coupon row shows its name and amount; the referral row shows only its name.
        assertEquals(java.util.Arrays.asList("Autumn ride 5.00 $", "Lanviren Taxi"), rows(promotions));
        promotions.onBackPressed();
        app.await(() -> !(app.top() instanceof PassengerPaymentListActivity));

        // The first card of the app's wallet is passed as the method already chosen.
        List<EntityId> chosen = java.util.Collections.singletonList(
                ((PaymentCard) AppDriver.actor().getWallet().getCards().iterator().next()).getCardId());
        PaymentMethodsListPresenter methods = new PaymentMethodsListPresenter(new PresenterContext<>(AppDriver.container()), chosen, ListMode.SELECT);
        Maybe<PaymentMethodsListPresenter> closed = menu.openPage(PaymentListPresenter.page(methods, Transition.FROM_BOTTOM));
        PassengerPaymentListActivity list = app.await(PassengerPaymentListActivity.class);
        // In SELECT mode cash and terminal come first, then the card as type and last four digits.
        assertEquals(java.util.Arrays.asList(strings().cash(), strings().terminal(), "Visa •••• 1111"), rows(list));
        ViewGroup rows = (ViewGroup) list.findViewById(com.lanviren.taxi.passenger.R.id.payment_list_rows);
        // The chosen card's row carries the check mark.
        assertEquals(View.VISIBLE, rows.getChildAt(2).findViewById(ViewIds.payment_list_item_checked).getVisibility());
        rows.getChildAt(0).performClick();
        // Clicking a row picks it and closes the page, which completes the Maybe that openPage
        // returned.
        app.await(closed::isDone);
        assertEquals(PaymentItemType.CASH, methods.getSelectedItem().getType());
    }

    @Test
    public void anOrderOfAProgrammeNotJoinedJoinsItThenTakesItsCoupon() {
        ReferralData programme = app.server.wallet.addPromoCode("RIDE10", "Spring promo", new Money(1000, new Currency("USD")));
        OrderMessage ride = new OrderMessage();
        ride.pickupLat = 52.52;
        ride.pickupLng = 13.40;
        ride.pickupAddress = "Alexanderplatz 1";
        ride.vehicleType = VehicleType.ECONOMY;
        ride.serviceFilter = ServiceFilter.REGULAR;
        // The order names the promotion's id though the passenger has not joined it.
        ride.referralId = programme.id.toString();
        app.server.orders.add(ride);
        EntityId orderId = new EntityId(ride.orderId);
        // Waits until the app's order store holds the server's order before reading it and calling
        // advance on the server side.
        app.await(() -> AppDriver.actor().getOrderStore().getOrder(orderId) != null);
        Order order = AppDriver.actor().getOrderStore().getOrder(orderId);
        app.server.orders.advance(ride.orderId);
        BasePresenter<Object> opener = new BasePresenter<Object>(new PresenterContext<>(AppDriver.container())) {
        };
        opener.openPage(new OrderPageFactory(opener, order));
        app.await(() -> app.top() instanceof OrderStatusActivity && app.top().findViewById(ViewIds.run_order_trip_info).getVisibility() == View.VISIBLE);
        app.click(ViewIds.run_order_trip_info);
        TripDetailsActivity details = app.await(TripDetailsActivity.class);
        // With no coupon the trip details show the useCoupon text, which leads to the promo code
        // page.
        assertEquals(strings().useCoupon(), text(details.getWindow().getDecorView(), ViewIds.trip_details_coupon_text));
        app.click(ViewIds.trip_details_coupon_text);

        PassengerPromoCodeActivity promo = app.await(PassengerPromoCodeActivity.class);
        type(promo, ViewIds.join_referral_promo_code, "ride10");
        app.click(ViewIds.join_referral_activate);
        app.await(PassengerJoinReferralStatusActivity.class);
        app.click(ViewIds.join_referral_status_button_ok);
        // After joining, the flow goes on to a payment list holding only the new coupon, and
        // picking it returns to the same details page.
        PassengerPaymentListActivity list = app.await(PassengerPaymentListActivity.class);
        assertEquals(java.util.Arrays.asList("Spring promo 10.00 $"), rows(list));
        ((ViewGroup) list.findViewById(com.lanviren.taxi.passenger.R.id.payment_list_rows)).getChildAt(0).performClick();
        app.await(() -> app.top() == details);
        String coupon = app.server.orders.get(ride.orderId).couponId;
        // The coupon set on the server order must be the one from the app's join result; the app's
        // order and the details text then follow it.
        assertEquals(AppDriver.actor().getWallet().getJoinReferralResult().couponId.toString(), coupon);
        app.await(() -> new EntityId(coupon).equals(order.getCouponId()));
        app.await(() -> "Spring promo 10.00 $".equals(text(details.getWindow().getDecorView(), ViewIds.trip_details_coupon_text)));
    }

    /**
     * Reads each payment list row's name, in row order.
     */
    private static List<String> rows(PassengerPaymentListActivity list) {
        ViewGroup rows = (ViewGroup) list.findViewById(com.lanviren.taxi.passenger.R.id.payment_list_rows);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            titles.add(text(rows.getChildAt(i), ViewIds.payment_list_name));
        }
        return titles;
    }

    private static BookingStrings strings() {
        // The running app's booking strings, used to build the expected texts.
        return AppDriver.actor().getLocalizationManager().getBookingStrings(null);
    }

    /**
     * Opens the wallet as the side menu's Wallet row does.
     */
    private PassengerWalletActivity<?> openWallet() {
        BasePresenter<Object> menu = new BasePresenter<Object>(new PresenterContext<>(AppDriver.container())) {
        };
        menu.openPage(WalletPresenter.factory(menu.getContext()));
        return app.await(PassengerWalletActivity.class);
    }

    /**
     * Children of the wallet list in display order, read afresh on each call so later changes are
     * seen.
     */
    private static List<View> entries(PassengerWalletActivity<?> wallet) {
        ViewGroup list = (ViewGroup) wallet.findViewById(ViewIds.wallet_list_content);
        List<View> entries = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            entries.add(list.getChildAt(i));
        }
        return entries;
    }

    /**
     * True when the three views stack top to bottom: each one's bottom is at or above the next
     * one's top.
     */
    private static boolean below(View entry, int first, int second, int third) {
        return entry.findViewById(first).getBottom() <= entry.findViewById(second).getTop()
                && entry.findViewById(second).getBottom() <= entry.findViewById(third).getTop();
    }

    private static String text(View root, int id) {
        // The view with that id under root must be a TextView.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Replaces the field's whole text in one setText call rather than typing keys.
     */
    private void type(android.app.Activity form, int id, String text) {
        ((EditText) form.findViewById(id)).setText(text);
    }
}
