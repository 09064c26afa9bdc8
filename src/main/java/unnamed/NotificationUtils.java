/*
 * Takes down a push notification that was posted under an order id tag.
 */
package unnamed;

import android.app.NotificationManager;
import android.content.Context;

/**
 * Removes the app's notifications.
 */
public final class NotificationUtils {

    private NotificationUtils() {
    }

    /**
     * Removes the push notification posted under tag (the id of the order it is about).
     */
    public static void cancel(Context context, String tag) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Android matches both the tag and the fixed id, so only the notification posted with this
        // exact pair is removed.
        manager.cancel(tag, PushNotificationHelper.NOTIFICATION_ID);
    }
}
