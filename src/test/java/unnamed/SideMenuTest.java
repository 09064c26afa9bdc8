package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import com.lanviren.taxi.android.presentation.AuthActivity;
import com.lanviren.taxi.android.presentation.SignInStatusActivity;
import com.lanviren.taxi.android.presentation.SmsCodeActivity;
import com.lanviren.taxi.android.presentation.UserInfoActivity;
import com.lanviren.taxi.passenger.presentation.PassengerPickupActivity;
import com.lanviren.taxi.passenger.presentation.wallet.PassengerWalletActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The main screen's side menu, from the app's start: its rows open their pages, and log out
 * returns to the sign-in.
 */
@RunWith(RobolectricTestRunner.class)
public class SideMenuTest {

    private static final String PHONE = "+12015550177";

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
        app.click(ViewIds.phone_signin_ok);
        ((EditText) app.await(SmsCodeActivity.class).findViewById(ViewIds.sms_code_edit)).setText(app.server.auth.getCode(PHONE));
        ((EditText) app.await(UserInfoActivity.class).findViewById(ViewIds.nameEdit)).setText("Ann");
        app.click(ViewIds.edit_info_next);
        PassengerPickupActivity screen = app.await(PassengerPickupActivity.class);

        ListView menu = (ListView) screen.findViewById(ViewIds.sideMenuList);
        assertEquals(6, menu.getAdapter().getCount());
        shadowOf(menu).performItemClick(0);
        app.await(PassengerWalletActivity.class).onBackPressed();
        app.await(PassengerPickupActivity.class);

        shadowOf(menu).performItemClick(5);
        app.await(SignInStatusActivity.class);
        assertTrue(screen.isFinishing());
        assertNull(AppDriver.actor().getAccountStore().getToken(AccountStore.SESSION));
    }
}
