/*
 * Checks that the launcher shows its status panel and version right after create and hides the
 * panel once the app has connected to the AppServer started in setUp. await pumps the main looper
 * every 20 ms until a condition holds and fails after 10 seconds; tearDown stops the app's
 * connection before the server.
 */
package com.lanviren.taxi.passenger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.lanviren.taxi.android.application.App;
import com.lanviren.taxi.passenger.presentation.PassengerLauncherActivity;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import unnamed.AppEvent;
import unnamed.AppServer;
import unnamed.PassengerState;
import unnamed.ViewIds;

/**
 * The app's start against the server replacement.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    private AppServer server;

    @Before
    public void setUp() throws Exception {
        server = new AppServer().start();
        // Posting the server's URL before any screen opens points the app's connection at it.
        AppEvent.getBus().post(new AppEvent(server.getUrl()));
    }

    @After
    public void tearDown() {
        actor().getConnection().stop();
        server.stop();
    }

    @Test
    public void launcherShowsConnectingUntilTheServerIsReached() {
        ActivityController<PassengerLauncherActivity> controller = Robolectric.buildActivity(PassengerLauncherActivity.class).create();
        PassengerLauncherActivity launcher = controller.get();
        View status = launcher.findViewById(ViewIds.launcher_status_panel);
        assertEquals(View.VISIBLE, status.getVisibility());
        assertEquals("1.0", ((TextView) launcher.findViewById(ViewIds.launcher_text_version)).getText().toString());

        controller.start().resume();

        await(() -> actor().isConnected());
        // Exactly one connection is expected, so starting the screen must not connect twice.
        assertEquals(1, server.getConnectionCount());
        assertEquals(View.GONE, status.getVisibility());
    }

    private static PassengerState actor() {
        App<PassengerState, ?> app = App.getInstance(RuntimeEnvironment.getApplication());
        return app.getMainComponent().getActor();
    }

    private static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            // The deadline is checked before each pump, so a condition that is already true never
            // times out.
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
