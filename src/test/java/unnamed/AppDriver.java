/*
 * Test harness that keeps its own back stack of ActivityControllers. open pauses the top screen,
 * sets up the new one and then stops the old one; step drains the main looper, opens screens that
 * were started, collects intents without a component into outside, and pops a finishing screen,
 * restarting whichever it uncovers. await repeats step and a condition, sleeping briefly, until
 * both hold or 10 seconds pass. Helpers sign a user in, simulate a GPS fix and send the top screen
 * to the background and back; actor and container are read from the running App on every call.
 */
package unnamed;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.lanviren.taxi.android.application.App;
import com.lanviren.taxi.android.presentation.AuthActivity;
import com.lanviren.taxi.android.presentation.SignInStatusActivity;
import com.lanviren.taxi.android.presentation.SmsCodeActivity;
import com.lanviren.taxi.android.presentation.UserInfoActivity;
import com.lanviren.taxi.passenger.presentation.PassengerPickupActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/**
 * Runs the app from its launcher against the server replacement as a user sees it: each screen
 * the app starts opens over the last one, and a screen that finishes gives way to the one below.
 */
class AppDriver {

    final AppServer server;
    /** Intents for other apps (account chooser, camera), in the order the screens started them. */
    final List<Intent> outside = new ArrayList<>();
    /**
     * The back stack, bottom first; the last entry is the screen on top.
     */
    private final List<ActivityController<? extends Activity>> screens = new ArrayList<>();

    AppDriver() throws Exception {
        server = new AppServer().start();
        // The URL is posted before the launcher opens so the app uses this server from its first
        // screen.
        AppEvent.getBus().post(new AppEvent(server.getUrl()));
        open(RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName()));
    }

    void stop() {
        actor().getConnection().stop();
        server.stop();
    }

    static PassengerState actor() {
        return container().getActor();
    }

    static ActorContainer<PassengerState, PassengerNavigator> container() {
        App<PassengerState, PassengerNavigator> app = App.getInstance(RuntimeEnvironment.getApplication());
        return app.getMainComponent();
    }

    SignInFlow signIn() {
        // The sign-in flow is reached through the root processor, found by the container's root
        // id; the cast requires that processor to be a RootProcessor.
        return ((RootProcessor) container().findProcessor(container().getRootId())).getSignIn();
    }

    Activity top() {
        // Throws IndexOutOfBoundsException once every screen has finished and been removed.
        return screens.get(screens.size() - 1).get();
    }

    /**
     * Runs the app until the screen on top is of the type.
     */
    <T extends Activity> T await(Class<T> type) {
        await(() -> type.isInstance(top()));
        return type.cast(top());
    }

    void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        // The non-short-circuit | runs step on every pass even when the condition already holds,
        // so the loop ends only on a pass where the screens have settled and the condition is
        // true.
        while (!step() | !condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out on " + top().getClass().getSimpleName());
            }
            sleep();
        }
    }

    void click(int viewId) {
        View view = top().findViewById(viewId);
        // A missing or disabled view fails at once rather than the click being lost.
        assertTrue("no view " + viewId, view != null && view.isEnabled());
        view.performClick();
        // One step after the click lets queued work run and opens any screen it started.
        step();
    }

    /**
     * Signs a new user in, who stands in the city's center with location on, and runs the main
     * screen, its clock going on, until "Set pickup" shows.
     */
    PassengerPickupActivity signInAtCenter() {
        // Location permissions and an enabled GPS provider are set before sign-in so the main
        // screen can receive the simulated fix later.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager locations = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        ((ViewGroup) await(SignInStatusActivity.class).findViewById(ViewIds.sign_in_buttons_container)).getChildAt(0).performClick();
        ((EditText) await(AuthActivity.class).findViewById(ViewIds.phoneEdit)).setText("2015550177");
        click(ViewIds.phone_signin_ok);
        ((EditText) await(SmsCodeActivity.class).findViewById(ViewIds.sms_code_edit)).setText(server.auth.getCode("+12015550177"));
        ((EditText) await(UserInfoActivity.class).findViewById(ViewIds.nameEdit)).setText("Ann");
        click(ViewIds.edit_info_next);
        PassengerPickupActivity screen = await(PassengerPickupActivity.class);
        // The fix is sent only after the pickup screen is on top.
        standAt(MapService.CENTER_LAT, MapService.CENTER_LNG);
        await(() -> {
            // Advancing the looper clock lets delayed UI work run, which plain idle would leave
            // waiting.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            return screen.findViewById(ViewIds.pickup_location_set_pickup).getVisibility() == View.VISIBLE;
        });
        return screen;
    }

    /**
     * The device finds itself at the point.
     */
    static void standAt(double lat, double lng) {
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(lat);
        here.setLongitude(lng);
        here.setAccuracy(10);
        // Time and elapsed-realtime stamps are set to now so the fix reads as current.
        here.setTime(System.currentTimeMillis());
        here.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);
        // Idling runs any work the fix queued on the main looper before returning.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The app goes to the background and comes back: the screen on top stops and starts again.
     */
    void leaveAndReturn() {
        // Only the top screen goes through pause, stop, restart and resume; screens below stay
        // stopped.
        screens.get(screens.size() - 1).pause().stop().restart().resume();
        step();
    }

    static String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * Lets the app run once; true when the screens have settled.
     */
    private boolean step() {
        shadowOf(Looper.getMainLooper()).idle();
        // A copy is iterated since open appends to screens; the first in-app start found is opened
        // and the pass returns false so the next step looks again.
        for (ActivityController<? extends Activity> screen : new ArrayList<>(screens)) {
            Intent next = shadowOf(screen.get()).getNextStartedActivity();
            // An intent with no component targets another app; it is recorded in outside and not
            // opened.
            if (next != null && next.getComponent() == null) {
                outside.add(next);
            } else if (next != null) {
                open(next);
                return false;
            }
        }
        // Searches from the top and removes at most one finishing screen per step; removing a
        // covered screen needs no lifecycle change for the others.
        for (int i = screens.size() - 1; i >= 0; i--) {
            ActivityController<? extends Activity> screen = screens.get(i);
            if (screen.get().isFinishing()) {
                boolean wasTop = i == screens.size() - 1;
                screens.remove(i);
                // When the top finishes it is paused before the screen below restarts and resumes,
                // and stopped and destroyed after, the order Android uses when going back.
                if (wasTop) {
                    screen.pause();
                    if (!screens.isEmpty()) {
                        screens.get(screens.size() - 1).restart().resume();
                    }
                }
                screen.stop().destroy();
                return false;
            }
        }
        // True only when this pass opened no started screen and removed no finishing one.
        return true;
    }

    @SuppressWarnings("unchecked")
    private void open(Intent intent) {
        try {
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            // The screen below is paused before the new one is set up and stopped after it has
            // resumed, as in a forward navigation on Android.
            ActivityController<? extends Activity> below = screens.isEmpty() ? null : screens.get(screens.size() - 1);
            if (below != null) {
                below.pause();
            }
            screens.add(Robolectric.buildActivity(type, intent).setup());
            if (below != null) {
                below.stop();
            }
        } catch (ClassNotFoundException e) {
            // An unknown class fails the test as an AssertionError.
            throw new AssertionError(e);
        }
    }

    private static void sleep() {
        try {
            Thread.sleep(10);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }
}
