/*
 * Builds and posts notifications for incoming pushes. handlePush reads the extras, returns early
 * when there is no message and posts through createNotification, which creates the channel from
 * Android O on and wraps the target intent in an immutable PendingIntent. Each notification is
 * keyed by its tag plus the fixed NOTIFICATION_ID.
 */
package unnamed;

import android.app.Activity;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

/**
 * Turns a push message into a notification whose tap opens an activity of the app. A push carries
 * its text in the "message" extra, and may carry a "title" and a "tag" (the id of the order it is
 * about); a later push with the same tag replaces the notification.
 */
public final class PushNotificationHelper {

    public static final String EXTRA_TITLE = "title";
    public static final String EXTRA_MESSAGE = "message";
    public static final String EXTRA_TAG = "tag";

    /**
     * The id the push notifications are posted under, with their tag.
     */
    public static final int NOTIFICATION_ID = 1;

    private static final String CHANNEL_ID = "app";

    private PushNotificationHelper() {
    }

    /**
     * Shows the push as a notification that opens target. A push without a message (such as a
     * note that pushes were dropped) shows nothing.
     *
     * @param autoCancel whether a tap also removes the notification
     */
    public static void handlePush(Context context, Intent push, Class<? extends Activity> target, int icon, boolean autoCancel) {
        String message = push.getStringExtra(EXTRA_MESSAGE);
        if (message == null) {
            return;
        }
        NotificationCompat.Builder builder = createNotification(context, new Intent(context, target), icon)
                .setContentText(message)
                .setAutoCancel(autoCancel);
        String title = push.getStringExtra(EXTRA_TITLE);
        if (title != null) {
            // Without a title the app's name, set by createNotification, stays as the title.
            builder.setContentTitle(title);
        }
        // A push tagged 42 replaces an earlier one tagged 42 but not one tagged 43; a push with no
        // tag has a null tag and replaces other untagged ones.
        getManager(context).notify(push.getStringExtra(EXTRA_TAG), NOTIFICATION_ID, builder.build());
    }

    /**
     * Starts a notification of the app's channel, titled with the app's name, whose tap starts
     * open in a new task.
     */
    public static NotificationCompat.Builder createNotification(Context context, Intent open, int icon) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Channels exist only from Android O on; creating a channel with an id that exists
            // already does not add a second one, so this runs on every notification.
            getManager(context).createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    context.getApplicationInfo().loadLabel(context.getPackageManager()), NotificationManager.IMPORTANCE_DEFAULT));
        }
        // NEW_TASK is needed to start an activity from a context outside any activity; CLEAR_TOP
        // closes the activities above an existing instance of the target.
        open.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Request code 0 with FLAG_UPDATE_CURRENT makes every notification for the same target
        // activity share one PendingIntent.
        PendingIntent tap = PendingIntent.getActivity(context, 0, open,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        return new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(icon)
                .setContentTitle(context.getApplicationInfo().loadLabel(context.getPackageManager()))
                .setContentIntent(tap);
    }

    private static NotificationManager getManager(Context context) {
        return (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }
}
