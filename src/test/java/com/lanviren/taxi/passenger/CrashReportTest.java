/*
 * Checks the path from an exception to the server's log endpoint: setUp starts AppServer and posts
 * its URL on the AppEvent bus so the app reports there, the test hands an exception to ACRA's
 * error reporter, then polls the server's logs for the passenger channel. The first report is
 * parsed as JSON and checked for the stack trace, the custom data fields and the crash toast.
 */
package com.lanviren.taxi.passenger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.acra.ACRA;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import unnamed.AppEvent;
import unnamed.AppServer;
import unnamed.StringResourceIds;

/**
 * A crash report of the running app reaches the server replacement's log endpoint.
 */
@RunWith(RobolectricTestRunner.class)
public class CrashReportTest {

    private AppServer server;

    @Before
    public void setUp() throws Exception {
        server = new AppServer().start();
        AppEvent.getBus().post(new AppEvent(server.getUrl()));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void crashIsPostedAsJsonWithTheLogWritersData() throws Exception {
        ACRA.getErrorReporter().handleException(new IllegalStateException("boom"));

        // The report arrives asynchronously, so the logs are polled every 50 ms for up to 20
        // seconds before the test fails.
        long end = System.currentTimeMillis() + 20000;
        List<String> logs = server.getLogs("android/passenger");
        while (logs.isEmpty() && System.currentTimeMillis() < end) {
            Thread.sleep(50);
            logs = server.getLogs("android/passenger");
        }
        assertTrue("no report", !logs.isEmpty());
        String report = logs.get(0);
        JSONObject json = new JSONObject(report);
        assertTrue(json.getString("STACK_TRACE").startsWith("java.lang.IllegalStateException: boom"));
        // The custom data comes from the app's log writer.
        assertEquals("com.lanviren.taxi.passenger", json.getJSONObject("CUSTOM_DATA").getString("BUNDLE"));
        assertTrue(json.getJSONObject("CUSTOM_DATA").has("TAXI_LOG"));
        assertEquals(RuntimeEnvironment.getApplication().getString(StringResourceIds.Crash_Toast_Message),
                ShadowToast.getTextOfLatestToast());
    }
}
