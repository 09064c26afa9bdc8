/*
 * Walks the passenger app's sign-in flow from its first screen: the status screen, the phone auth
 * screen, the SMS code screen, the profile screen and then the main pickup screen. Each test gets
 * a fresh AppDriver, whose server replacement issues codes, stores accounts and records every
 * received message, and whose outside list collects intents sent to other apps. The helpers chain
 * the screens in order: openAuth presses the status screen's first button, requestCode types the
 * number and submits, enterCode types a code, and signIn completes the profile with a name and
 * returns the side menu list. Expected texts come from the app's own messages, so the asserts
 * follow its wording.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.safetynet.SafetyNetClient;
import com.lanviren.taxi.android.presentation.AuthActivity;
import com.lanviren.taxi.android.presentation.GetInTouchActivity;
import com.lanviren.taxi.android.presentation.RegionPickerActivity;
import com.lanviren.taxi.android.presentation.SelectCompanyActivity;
import com.lanviren.taxi.android.presentation.SelectProfileActivity;
import com.lanviren.taxi.android.presentation.SignInStatusActivity;
import com.lanviren.taxi.android.presentation.SmsCodeActivity;
import com.lanviren.taxi.android.presentation.UserInfoActivity;
import com.lanviren.taxi.passenger.presentation.PassengerPickupActivity;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The sign-in and profile screens, from the app's start against the server replacement.
 */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {

    private static final String NUMBER = "2015550123";
    /**
     * NUMBER is what the user types, and PHONE is the same number with the default dial prefix,
     * the form under which the server stores codes and accounts.
     */
    private static final String PHONE = "+12015550123";

    private AppDriver app;
    private AppMessages messages;

    @Before
    public void setUp() throws Exception {
        app = new AppDriver();
        messages = AppDriver.actor().getLocalizationManager().getMessages();
    }

    @After
    public void tearDown() {
        // failWith is static, so a failure armed in one test would otherwise reach the next test's
        // first captcha.
        SafetyNetClient.failWith = null;
        app.stop();
    }

    @Test
    public void phoneSignInTakesTheIssuedCodeOnlyAndAsksANewUserForAName() {
        requestCode();
        String code = app.server.auth.getCode(PHONE);
        // Whichever of the two fixed codes differs from the issued one is typed, so this attempt
        // is always wrong.
        enterCode(code.equals("0000") ? "1111" : "0000");
        app.await(() -> messages.invalidCode().equals(AppDriver.lastToast()));

        enterCode(code);
        UserInfoActivity profile = app.await(UserInfoActivity.class);
        // With the name still empty, next only shows a toast and leaves the profile screen open.
        app.click(ViewIds.edit_info_next);
        app.await(() -> messages.enterName().equals(AppDriver.lastToast()));

        ((EditText) profile.findViewById(ViewIds.nameEdit)).setText("Ann");
        app.click(ViewIds.edit_info_next);
        app.await(PassengerPickupActivity.class);
        // The name typed on the profile screen reaches the server's record for this phone.
        assertEquals("Ann", app.server.auth.findByPhone(PHONE).name);
    }

    @Test
    public void regionPickerFiltersBySearchAndSetsTheDialCode() {
        openAuth();
        app.click(ViewIds.register_country_code_button);
        RegionPickerActivity picker = app.await(RegionPickerActivity.class);
        ((EditText) picker.findViewById(ViewIds.region_picker_search_box)).setText("germ");
        ListView list = (ListView) picker.findViewById(ViewIds.region_picker_list);
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("DE", ((CountryCode) list.getAdapter().getItem(0)).getCode());

        list.performItemClick(null, 0, 0);
        AuthActivity auth = app.await(AuthActivity.class);
        assertEquals("+49", ((TextView) auth.findViewById(ViewIds.register_country_code_button)).getText().toString());
    }

    @Test
    public void countryPickedInTheProfileIsSaved() {
        // Row 4 of the side menu opens the profile screen for an existing user.
        shadowOf(signIn("Ann")).performItemClick(4);
        app.await(UserInfoActivity.class);
        app.click(ViewIds.register_country_code_button);
        RegionPickerActivity picker = app.await(RegionPickerActivity.class);
        ((EditText) picker.findViewById(ViewIds.region_picker_search_box)).setText("germ");
        ((ListView) picker.findViewById(ViewIds.region_picker_list)).performItemClick(null, 0, 0);
        ((EditText) app.await(UserInfoActivity.class).findViewById(ViewIds.phoneEdit)).setText("030 1234567");
        // Traced through the check below, the typed "030 1234567" is stored as "+49301234567": the
        // Germany code is prefixed, and the leading zero and the space are dropped.
        app.click(ViewIds.edit_info_next);
        app.await(() -> app.server.auth.findByPhone("+49301234567") != null);
    }

    @Test
    public void backFromTheCodeKeepsTheTypedNumber() {
        // Going back from the code screen returns to auth with the typed national number still in
        // place.
        requestCode().onBackPressed();
        assertEquals(NUMBER, ((TextView) app.await(AuthActivity.class).findViewById(ViewIds.phoneEdit)).getText().toString());
    }

    @Test
    public void progressButtonIsDrawnAsTheOtherButtonsAndFainterWhileDisabled() {
        AuthActivity auth = openAuth();
        ViewGroup ok = (ViewGroup) auth.findViewById(ViewIds.phone_signin_ok);
        TextView text = (TextView) ok.getChildAt(0);
        TextView google = (TextView) auth.findViewById(ViewIds.google_sign_in);
        assertEquals(google.getCurrentTextColor(), text.getCurrentTextColor());
        assertTrue(text.isAllCaps());
        // The tint is read for the button's current drawable state, then read again after
        // disabling, and the two must differ.
        int enabled = ok.getBackgroundTintList().getColorForState(ok.getDrawableState(), 0);
        ok.setEnabled(false);
        assertNotEquals(enabled, ok.getBackgroundTintList().getColorForState(ok.getDrawableState(), 0));
    }

    @Test
    public void googleSignInTakesTheChosenAccountsToken() {
        AuthActivity auth = openAuth();
        app.click(ViewIds.google_sign_in);
        // Google sign-in leaves the app with an intent. The test answers it as if an account had
        // been chosen, and that account's name becomes the profile email.
        app.await(() -> !app.outside.isEmpty());
        shadowOf(auth).receiveResult(app.outside.get(0), Activity.RESULT_OK,
                new Intent().putExtra(AccountManager.KEY_ACCOUNT_NAME, "ann@example.com"));

        UserInfoActivity profile = app.await(UserInfoActivity.class);
        assertEquals("ann@example.com", ((TextView) profile.findViewById(ViewIds.edit_info_edit_email)).getText().toString());
    }

    @Test
    public void captchaErrorIsReported() {
        openAuth();
        ((EditText) app.top().findViewById(ViewIds.phoneEdit)).setText(NUMBER);
        // Arming the captcha failure makes submitting the number end in the no-internet toast.
        SafetyNetClient.failWith = new ApiException(7, "network");
        app.click(ViewIds.phone_signin_ok);
        app.await(() -> messages.noInternetAccess().equals(AppDriver.lastToast()));
        // No code was issued, because the failure stops the flow before the code request.
        assertNull(app.server.auth.getCode(PHONE));
    }

    @Test
    public void codeIsSentAgainAndCalledInOnceTheCountdownRunsOut() {
        SmsCodeActivity sms = requestCode();
        View noSms = sms.findViewById(ViewIds.sms_code_no_sms);
        assertEquals(View.GONE, noSms.getVisibility());

        // Running the clock past a minute ends the countdown, which shows the no-SMS link.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals(View.VISIBLE, noSms.getVisibility());
        app.click(ViewIds.sms_code_no_sms);
        // The second CodeRequest the server counts shows that the code was sent again, and the
        // link hides while a new countdown runs.
        app.await(() -> noSms.getVisibility() == View.GONE && requests(AuthMessages.CodeRequest.class) == 2);
        assertEquals(View.GONE, sms.findViewById(ViewIds.sms_code_tryagain).getVisibility());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        // After the second countdown, try again asks the server for a call to this phone, and the
        // hint line switches to the incoming-call text.
        app.click(ViewIds.sms_code_tryagain);
        app.await(() -> app.server.auth.getCalls().contains(PHONE));
        app.await(() -> messages.callIncomingForCode(PHONE).equals(
                ((TextView) sms.findViewById(ViewIds.sms_code_time_line_hint)).getText().toString()));
    }

    @Test
    public void photoIsSetAndRemoved() {
        shadowOf(signIn("Ann")).performItemClick(4);
        UserInfoActivity profile = app.await(UserInfoActivity.class);
        // Action 0 of the photo dialog leaves the app. The result comes back as an 8x8 bitmap in
        // the data extra, and the server stores it as a JPEG data URI.
        choosePhotoAction(0);
        app.await(() -> !app.outside.isEmpty());
        shadowOf(profile).receiveResult(app.outside.get(0), Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)));
        app.await(() -> app.server.auth.findByPhone(PHONE).photo != null);
        assertTrue(app.server.auth.findByPhone(PHONE).photo.startsWith("data:image/jpeg;base64,"));
        app.await(() -> profile.findViewById(ViewIds.user_avatar_image).getVisibility() == View.VISIBLE);

        // Action 2 removes the photo, which clears it on the server.
        choosePhotoAction(2);
        app.await(() -> app.server.auth.findByPhone(PHONE).photo == null);
    }

    @Test
    public void companyAndProfileAreChosenAndLogoutReturnsToSignIn() {
        // A company added before sign-in makes the company chooser follow the profile screen. The
        // profile added after the code makes the profile chooser appear afterwards.
        app.server.auth.addCompany("2", "Airport Cars");
        requestCode();
        enterCode(app.server.auth.getCode(PHONE));
        UserInfoActivity profile = app.await(UserInfoActivity.class);
        app.server.auth.addProfile(PHONE, "work", "Work");
        ((EditText) profile.findViewById(ViewIds.nameEdit)).setText("Ann");
        app.click(ViewIds.edit_info_next);

        // Row 1 of the chooser selects the company with id 2, as the check below shows.
        clickRow(app.await(SelectCompanyActivity.class), 1);
        SelectProfileActivity profiles = app.await(SelectProfileActivity.class);
        assertEquals("2", app.server.auth.findByPhone(PHONE).companyId);
        shadowOf(profiles).clickMenuItem(ViewIds.action_logout);
        app.await(SignInStatusActivity.class);
        // Logout from the profile chooser clears the session token and returns to the status
        // screen.
        assertNull(AppDriver.actor().getAccountStore().getToken(AccountStore.SESSION));

        // On the second sign-in the company is already set, so the code leads straight to the
        // profile chooser, and row 1 selects the work profile.
        requestCode();
        enterCode(app.server.auth.getCode(PHONE));
        clickRow(app.await(SelectProfileActivity.class), 1);
        app.await(PassengerPickupActivity.class);
        assertEquals("work", app.server.auth.findByPhone(PHONE).profileId);
    }

    @Test
    public void signedInUserGoesStraightToTheMainScreen() {
        signIn("Ann");
        Activity first = app.top();
        // Restarting sign-in with the stored session opens a new pickup screen without requesting
        // another code, so the count stays at one.
        app.signIn().start();
        assertNotSame(first, app.await(PassengerPickupActivity.class));
        assertEquals(1, requests(AuthMessages.CodeRequest.class));
    }

    @Test
    public void backOnTheStatusScreenLeavesTheApp() {
        Activity launcher = app.top();
        app.await(SignInStatusActivity.class).onBackPressed();
        // Back on the status screen also finishes the activity the app started in.
        app.await(launcher::isFinishing);
    }

    @Test
    public void getInTouchOffersToSetUpEmailWhenNoMailAppCanWrite() {
        shadowOf(signIn("Ann")).performItemClick(3);
        GetInTouchActivity contact = app.await(GetInTouchActivity.class);
        ViewGroup items = (ViewGroup) contact.findViewById(ViewIds.get_in_touch_items_container);
        // The first contact row shows the call-us text, and the second row shows a dialog, as the
        // test name says, when no mail app can write.
        assertEquals(messages.callUsNumber("+441632960000"), ((TextView) items.getChildAt(0)).getText().toString());
        items.getChildAt(1).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void dropCountsDownToTheNextAttemptAndTryNowReconnectsAndSignsInAgain() {
        SignInStatusActivity status = app.await(SignInStatusActivity.class);
        // The test waits for a live connection so that the drop below cuts a real link.
        app.await(() -> AppDriver.actor().isConnected());
        // Refusing makes reconnect attempts fail, so the status screen shows its countdown.
        app.server.setRefusing(true);
        app.server.dropConnections();
        TextView line = (TextView) status.findViewById(ViewIds.sign_in_reconnect);
        app.await(() -> line.getVisibility() == View.VISIBLE);
        String left = line.getText().toString();
        // The countdown may already have ticked by the time the text is read, so either 1 or 0 is
        // accepted.
        assertTrue(left, left.equals(messages.reconnectingIn("1")) || left.equals(messages.reconnectingIn("0")));
        assertEquals(messages.disconnectedReconnect(), ((TextView) status.findViewById(ViewIds.sign_in_message)).getText().toString());

        app.server.setRefusing(false);
        ViewGroup buttons = (ViewGroup) status.findViewById(ViewIds.sign_in_buttons_container);
        // With the server accepting again, the first button reconnects at once. Two connections
        // means the initial one plus this reconnect, and the button label returns to Login.
        buttons.getChildAt(0).performClick();
        app.await(() -> line.getVisibility() == View.GONE);
        assertEquals(2, app.server.getConnectionCount());
        assertEquals(status.getString(StringResourceIds.SignInStatus_Button_Login), ((TextView) buttons.getChildAt(0)).getText().toString());
    }

    @Test
    public void statusShowsWhetherTheServerIsADemoOne() {
        SignInStatusActivity status = app.await(SignInStatusActivity.class);
        View image = status.findViewById(ViewIds.sign_in_image_container);
        // The image is hidden at first. After the server stops reporting itself as a demo and the
        // user logs out, it shows with the production image enabled and the demo image disabled.
        assertEquals(View.GONE, image.getVisibility());

        signIn("Ann");
        app.server.auth.setDemo(false);
        app.signIn().logout();
        SignInStatusActivity again = app.await(SignInStatusActivity.class);
        View prodImage = again.findViewById(ViewIds.sign_in_image_container);
        app.await(() -> prodImage.getVisibility() == View.VISIBLE);
        assertTrue(again.findViewById(ViewIds.sign_in_image_demo_prod_image_prod).isEnabled());
        assertFalse(again.findViewById(ViewIds.sign_in_image_demo_prod_image_demo).isEnabled());
    }

    @Test
    public void appOlderThanTheServerTakesIsToldToDownloadTheNewOneOrExit() {
        signIn("Ann");
        // After setVersions(2, 2), restarting sign-in stops on the status screen with the
        // old-version message and no switch.
        app.server.auth.setVersions(2, 2);
        app.signIn().start();
        SignInStatusActivity status = app.await(SignInStatusActivity.class);
        app.await(() -> messages.oldVersion().equals(((TextView) status.findViewById(ViewIds.sign_in_message)).getText().toString()));
        ViewGroup buttons = (ViewGroup) status.findViewById(ViewIds.sign_in_buttons_container);
        assertEquals(View.GONE, status.findViewById(ViewIds.sign_in_switch).getVisibility());

        // The first button sends an ACTION_VIEW intent whose link ends with this package's id. The
        // second button leaves the status screen.
        buttons.getChildAt(0).performClick();
        app.await(() -> !app.outside.isEmpty());
        assertEquals(Intent.ACTION_VIEW, app.outside.get(0).getAction());
        assertTrue(app.outside.get(0).getDataString().endsWith("?id=" + status.getPackageName()));
        buttons.getChildAt(1).performClick();
        app.await(() -> !(app.top() instanceof SignInStatusActivity));
    }

    @Test
    public void newerAppIsOfferedWithTheSwitchAndSkipSignsIn() {
        signIn("Ann");
        // setVersions(1, 2) instead gives the new-version message with the switch shown.
        // Unchecking it and pressing the second button still signs in on a new pickup screen.
        app.server.auth.setVersions(1, 2);
        Activity first = app.top();
        app.signIn().start();
        SignInStatusActivity status = app.await(SignInStatusActivity.class);
        app.await(() -> messages.newVersionAvailable().equals(((TextView) status.findViewById(ViewIds.sign_in_message)).getText().toString()));
        assertEquals(View.VISIBLE, status.findViewById(ViewIds.sign_in_switch).getVisibility());

        ((CompoundButton) status.findViewById(ViewIds.sign_in_switch)).setChecked(false);
        ((ViewGroup) status.findViewById(ViewIds.sign_in_buttons_container)).getChildAt(1).performClick();
        Activity second = app.await(PassengerPickupActivity.class);
        assertNotSame(first, second);

        // A further restart opens yet another pickup screen.
        app.signIn().start();
        assertNotSame(second, app.await(PassengerPickupActivity.class));
    }

    private AuthActivity openAuth() {
        SignInStatusActivity status = app.await(SignInStatusActivity.class);
        ((ViewGroup) status.findViewById(ViewIds.sign_in_buttons_container)).getChildAt(0).performClick();
        return app.await(AuthActivity.class);
    }

    private SmsCodeActivity requestCode() {
        ((EditText) openAuth().findViewById(ViewIds.phoneEdit)).setText(NUMBER);
        app.click(ViewIds.phone_signin_ok);
        return app.await(SmsCodeActivity.class);
    }

    private void enterCode(String code) {
        ((EditText) app.await(SmsCodeActivity.class).findViewById(ViewIds.sms_code_edit)).setText(code);
    }

    private ListView signIn(String name) {
        requestCode();
        enterCode(app.server.auth.getCode(PHONE));
        ((EditText) app.await(UserInfoActivity.class).findViewById(ViewIds.nameEdit)).setText(name);
        app.click(ViewIds.edit_info_next);
        return (ListView) app.await(PassengerPickupActivity.class).findViewById(ViewIds.sideMenuList);
    }

    private void choosePhotoAction(int action) {
        app.click(ViewIds.edit_user_avatar);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, action, action);
    }

    private void clickRow(Activity list, int row) {
        ListView view = (ListView) list.findViewById(ViewIds.listactivity_list);
        // The row view is built from the adapter and clicked directly, so the click goes to the
        // row's own listener rather than the list's item listener.
        view.getAdapter().getView(row, null, view).performClick();
    }

    private long requests(Class<?> type) {
        // The server's received messages are filtered to control messages, flattened into their
        // inner messages, and those of the given type are counted.
        return app.server.getReceived().stream().filter(m -> m instanceof ControlMessage)
                .flatMap(m -> ((ControlMessage) m).messages.stream()).filter(type::isInstance).count();
    }
}
