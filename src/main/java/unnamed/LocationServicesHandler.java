/*
 * Fills a dialog's title and message from a list of location settings, and offers actions to open
 * the system location settings or to ask for location to be enabled. showLocationDialog calls
 * buildTitle and then buildMessage with the same list. Both choose by the same priority:
 * LOCATION_SERVICE, then LOCATION_SCAN_WIFI_NETWORKS, then a generic fallback, so the title and
 * message always come from the same case.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.provider.Settings;

import java.util.List;

public class LocationServicesHandler<TCallback extends ViewCallback> extends BaseDialogView implements LocationServicesView {

    protected final Context context;

    public LocationServicesHandler(Context context, BaseActivity baseActivity, TCallback hideCallback) {
        super(context, baseActivity, hideCallback);
        this.context = context;
    }

    @Override
    public void showLocationDialog(List<LocationSetting> serviceStates) {
        setTitle(buildTitle(serviceStates));
        setMessage(buildMessage(serviceStates));
    }

    protected String buildTitle(List<LocationSetting> serviceStates) {
        Resources resources = context.getResources();

        // A list holding both settings takes this branch. An empty list falls through to the
        // generic strings, and a null list throws NullPointerException here.
        if(serviceStates.contains(LocationSetting.LOCATION_SERVICE)) {
            return resources.getString(StringResourceIds.General_LocationServicesOff_Title);
        } else if (serviceStates.contains(LocationSetting.LOCATION_SCAN_WIFI_NETWORKS)) {
            return resources.getString(StringResourceIds.General_LocationServicesInaccurate_Title_LocationWifi);
        } else {
            return resources.getString(StringResourceIds.General_LocationServicesInaccurate_Title);
        }
    }

    protected String buildMessage(List<LocationSetting> serviceStates) {
        Resources resources = context.getResources();

        if(serviceStates.contains(LocationSetting.LOCATION_SERVICE)) {
            // The message and the platform tip are joined by a newline into one string.
            return resources.getString(StringResourceIds.General_LocationServicesOff_Message) +
                    "\n" + resources.getString(StringResourceIds.General_LocationServicesOff_Tip_Android);
        } else if (serviceStates.contains(LocationSetting.LOCATION_SCAN_WIFI_NETWORKS)) {
            return resources.getString(StringResourceIds.General_LocationServicesInaccurate_Message_LocationWifi);
        } else {
            return resources.getString(StringResourceIds.General_LocationServicesInaccurate_Message);
        }
    }

    @Override
    public boolean isLocationRequired() {
        return true;
    }

    @Override
    public void openLocationSettings() {
        // Opens the system location settings screen; ActivityHelper.startActivity also receives a
        // string resource id along with the intent.
        final Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        ActivityHelper.startActivity(context, intent, StringResourceIds.General_LocationServices_Toast_FailedOpenSettings);
    }

    @Override
    public void enableLocation() {
        LocationHelper.requestEnable(context, true);
    }

}
