/*
 * Signs a new passenger in through the real screens, then drives the main screen's side menu by
 * row position. AppDriver runs the app against its server replacement, app.await blocks until an
 * activity is on top or a condition holds, and the server exposes the issued SMS code and the
 * wallet data. The first test opens the drawer through the toolbar toggle, visits the wallet and
 * promo code rows, rides out a dropped connection and logs out through the last row. The second
 * seeds a promo code, redeems it through the Promotions row and finds its coupon in the payment
 * list.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.lanviren.taxi.android.presentation.AuthActivity;
import com.lanviren.taxi.passenger.R;
import com.lanviren.taxi.android.presentation.SignInStatusActivity;
import com.lanviren.taxi.android.presentation.SmsCodeActivity;
import com.lanviren.taxi.android.presentation.UserInfoActivity;
import com.lanviren.taxi.passenger.R;
import com.lanviren.taxi.passenger.presentation.PassengerPickupActivity;
import com.lanviren.taxi.passenger.presentation.wallet.PassengerJoinReferralStatusActivity;
import com.lanviren.taxi.passenger.presentation.wallet.PassengerPaymentListActivity;
import com.lanviren.taxi.passenger.presentation.wallet.PassengerPromoCodeActivity;
import com.lanviren.taxi.passenger.presentation.wallet.PassengerWalletActivity;

import java.time.Duration;
import java.util.ArrayList;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The main screen's side menu, from the app's start: its rows open their pages, Promotions
 * without any opens the promo code page, and log out returns to the sign-in.
 */
@RunWith(RobolectricTestRunner.class)
public class SideMenuTest {

    /**
     * The auth screen is given this number without its first two characters, while the server
     * looks up the issued code by the full string.
     */
    private static final String PHONE = "+12015550177";

    /**
     * Each test assigns this before anything else, since tearDown stops it unconditionally.
     */
    private AppDriver app;

    @After
    public void tearDown() {
        app.stop();
    }

    @Test
    public void menuOpensTheWalletAndLogsOut() throws Exception {
        app = new AppDriver();
        ((ViewGroup) app.await(SignInStatusActivity.class).findViewById(ViewIds.sign_in_buttons_container)).getChildAt(0).performClick();
        ((EditText) app.await(AuthActivity.class).findViewById(ViewIds.phoneEdit)).setText(PHONE.substring(2));
        // Submitting the number makes the server issue a code, which is then read back from it and
        // typed into the code screen.
        app.click(ViewIds.phone_signin_ok);
        ((EditText) app.await(SmsCodeActivity.class).findViewById(ViewIds.sms_code_edit)).setText(app.server.auth.getCode(PHONE));
        ((EditText) app.await(UserInfoActivity.class).findViewById(ViewIds.nameEdit)).setText("Ann");
        app.click(ViewIds.edit_info_next);
        PassengerPickupActivity screen = app.await(PassengerPickupActivity.class);
        DrawerLayout drawer = (DrawerLayout) screen.findViewById(ViewIds.drawer_layout);
        ArrayList<View> toggle = new ArrayList<>();
        // The drawer toggle has no id here, so it is found through its content description, the
        // drawer-open string.
        screen.findViewById(ViewIds.toolbar).findViewsWithText(toggle, screen.getString(R.string.SideMenu_ActionBar_Toggle_DrawerOpen),
                View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        toggle.get(0).performClick();
        // Advancing the clock by a second lets the drawer's open animation run out.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Nothing draws here: the frame's scroll step lets the drawer settle.
        drawer.computeScroll();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));

        ListView menu = (ListView) screen.findViewById(ViewIds.sideMenuList);
        // Of the six rows, this test uses row 0 for the wallet, row 2 for promotions and row 5 for
        // log out.
        assertEquals(6, menu.getAdapter().getCount());
        shadowOf(menu).performItemClick(0);
        // Going back must return to the same pickup screen before the next row is clicked, since
        // the menu view belongs to that screen.
        app.await(PassengerWalletActivity.class).onBackPressed();
        app.await(PassengerPickupActivity.class);
        shadowOf(menu).performItemClick(2);
        app.await(PassengerPromoCodeActivity.class);
        // The wallet loads again after a drop, while the code page covers the list: no second one opens.
        int[] loads = {0};
        AppDriver.actor().addListener(new ModelListenerAdapter() {
            public void onLoadFinished() {
                loads[0]++;
            }
        });
        app.server.dropConnections();
        // Each check advances the looper by half a second, letting the reconnect and its reload
        // run, until two finished loads have been counted.
        app.await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            return loads[0] == 2;
        });
        // The top activity must still be the promo code page: if the reload had opened a second
        // page, one back press would not reach the pickup screen.
        app.top().onBackPressed();
        app.await(PassengerPickupActivity.class);

        shadowOf(menu).performItemClick(5);
        app.await(SignInStatusActivity.class);
        // Logging out finishes the main screen and clears the stored session token.
        assertTrue(screen.isFinishing());
        assertNull(AppDriver.actor().getAccountStore().getToken(AccountStore.SESSION));
    }

    @Test
    public void promotionsWithoutAnyTakeACodeAndThenListItsCoupon() throws Exception {
        app = new AppDriver();
        // The amount is given in minor units, so 1000 shows as "10.00 $" below. The code is later
        // typed in lower case and still accepted.
        app.server.wallet.addPromoCode("RIDE10", "Spring promo", new Money(1000, new Currency("USD")));
        shadowOf((ListView) app.signInAtCenter().findViewById(ViewIds.sideMenuList)).performItemClick(2);
        ((EditText) app.await(PassengerPromoCodeActivity.class).findViewById(ViewIds.join_referral_promo_code)).setText("ride10");
        app.click(ViewIds.join_referral_activate);
        app.await(PassengerJoinReferralStatusActivity.class);
        app.click(ViewIds.join_referral_status_button_ok);
        ViewGroup rows = (ViewGroup) app.await(PassengerPaymentListActivity.class).findViewById(R.id.payment_list_rows);
        // The payment list fills in asynchronously, so the test waits for both rows before reading
        // the first.
        app.await(() -> rows.getChildCount() == 2);
        assertEquals("Spring promo 10.00 $", ((TextView) rows.getChildAt(0).findViewById(ViewIds.payment_list_name)).getText().toString());
    }
}
