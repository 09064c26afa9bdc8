/*
 * Drives RecaptchaController inside a bare Activity, with a callback that appends each token or
 * error kind to the events list. SafetyNetClient.failWith is a static switch that makes the next
 * service call fail with the given exception, and tearDown clears it so one test's failure cannot
 * reach the next. Results are only delivered once the main looper runs, so each check is preceded
 * by idling it.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.safetynet.SafetyNetClient;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The reCAPTCHA check: a repeat within a second is dropped, and errors are reported by kind.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RecaptchaControllerTest {

    private final List<String> events = new ArrayList<>();

    @After
    public void tearDown() {
        SafetyNetClient.failWith = null;
    }

    @Test
    public void repeatWithinASecondIsDropped() {
        RecaptchaController controller = controller();
        controller.requestToken();
        // The failure is armed only for the second call. Had that repeat reached the service, an
        // error event would have followed, so a single token event proves it was dropped.
        SafetyNetClient.failWith = new ApiException(7, "a repeat reached the service");
        controller.requestToken();
        SafetyNetClient.failWith = null;
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, events.size());
        assertTrue(events.get(0), events.get(0).startsWith("token token-RECAPTCHA_SITE_KEY_PLACEHOLDER-"));

        // After the looper has run the first request to its end, a new request reaches the service
        // again and adds a second event.
        controller.requestToken();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, events.size());
    }

    @Test
    public void networkStatusesAreNetworkErrorsAndTheRestGeneral() {
        RecaptchaController controller = controller();
        // Traced through the assertion below, codes 7 and 15 give NETWORK, while 12007 and an
        // exception that is not an ApiException fall through to GENERAL, in list order.
        for (Exception failure : Arrays.asList(new ApiException(7, "network"), new ApiException(15, "timeout"),
                new ApiException(12007, "site key"), new IllegalStateException("other"))) {
            SafetyNetClient.failWith = failure;
            controller.requestToken();
            // Idling after each request delivers that request's outcome before failWith is
            // replaced for the next one.
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(Arrays.asList("error NETWORK", "error NETWORK", "error GENERAL", "error GENERAL"), events);
    }

    private RecaptchaController controller() {
        // Each controller gets a new activity, and both tests share this one events list.
        RecaptchaController controller = new RecaptchaController(Robolectric.buildActivity(Activity.class).get());
        controller.setCallback(new CaptchaCallback() {
            @Override
            public void onTokenReceived(String token) {
                events.add("token " + token);
            }

            @Override
            public void onError(CaptchaErrorType type, Throwable error) {
                events.add("error " + type);
            }
        });
        return controller;
    }
}
