/*
 * Checks two notification paths. A broadcast shaped like a C2DM receive must produce one
 * auto-cancelling notification carrying the extras' title and text and opening the launcher.
 * Marking an order as running on the passenger actor must start PassengerOrderService, which shows
 * an ongoing foreground notification and is stopped only when no order is running any more, so the
 * actor has to track running orders by EntityId.
 */
package com.lanviren.taxi.passenger.plugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.lanviren.taxi.android.application.App;
import com.lanviren.taxi.passenger.presentation.PassengerLauncherActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.EntityId;
import unnamed.PassengerState;

/**
 * Push messages and the ongoing notification while an order runs.
 */
@RunWith(RobolectricTestRunner.class)
public class PushTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void pushShowsNotificationThatOpensLauncher() {
        // The app's package is added as the category, as C2DM receive broadcasts carry it; title
        // and message are the extras the notification is expected to show.
        app.sendBroadcast(new Intent("com.google.android.c2dm.intent.RECEIVE")
                .addCategory(app.getPackageName())
                .putExtra("title", "Your ride")
                .putExtra("message", "The driver is waiting"));
        // Broadcast delivery is queued on the main looper, so it is idled before the notification
        // is read.
        shadowOf(Looper.getMainLooper()).idle();

        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(1, shadowOf(manager).size());
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("Your ride", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("The driver is waiting", notification.extras.getString(Notification.EXTRA_TEXT));
        assertTrue((notification.flags & Notification.FLAG_AUTO_CANCEL) != 0);
        // getSavedIntent reads back the intent the PendingIntent was built from.
        Intent open = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(PassengerLauncherActivity.class.getName(), open.getComponent().getClassName());
    }

    @Test
    public void orderServiceRunsWhileAnOrderRuns() {
        App<PassengerState, ?> application = App.getInstance(app);
        PassengerState actor = application.getMainComponent().getActor();

        actor.setOrderRunning(new EntityId("1"), true);
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(PassengerOrderService.class.getName(), started.getComponent().getClassName());
        // Robolectric only records startService calls, so the service is built, created and given
        // its start command by hand with start id 1.
        PassengerOrderService service = Robolectric.buildService(PassengerOrderService.class, started).create().startCommand(0, 1).get();
        Notification ongoing = shadowOf(service).getLastForegroundNotification();
        assertTrue((ongoing.flags & Notification.FLAG_ONGOING_EVENT) != 0);
        assertEquals(PassengerLauncherActivity.class.getName(),
                shadowOf(ongoing.contentIntent).getSavedIntent().getComponent().getClassName());

        // A second order keeps it; it stops once the last order finishes.
        actor.setOrderRunning(new EntityId("2"), true);
        actor.setOrderRunning(new EntityId("1"), false);
        // Both queues are empty here: starting order 2 while the service already runs issues no
        // new start either.
        assertNull(shadowOf(app).getNextStartedService());
        assertNull(shadowOf(app).getNextStoppedService());
        actor.setOrderRunning(new EntityId("2"), false);
        assertEquals(PassengerOrderService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
    }
}
