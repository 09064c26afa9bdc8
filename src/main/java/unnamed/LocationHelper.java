/*
 * Static helper that sends the user to the system location settings, since an app cannot switch
 * location services on itself.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

/**
 * Asks the system to turn location services on: Android lets only the user do it, in the location
 * settings, which this opens.
 */
public final class LocationHelper {

    private LocationHelper() {
    }

    /**
     * @param newTask whether the settings open as a task of their own, as they must when the
     *                context is no activity
     */
    public static void requestEnable(Context context, boolean newTask) {
        // Opens the system screen where location services are switched on.
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        // Starting an activity from a context that is not an activity requires
        // FLAG_ACTIVITY_NEW_TASK, so callers such as services pass true.
        if (newTask) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // The start goes through ActivityHelper together with a string resource id from
        // StringResourceIds, rather than through the context directly.
        ActivityHelper.startActivity(context, intent, StringResourceIds.General_LocationServices_Toast_FailedOpenSettings);
    }
}
