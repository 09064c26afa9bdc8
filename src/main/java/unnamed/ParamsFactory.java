/*
 * Builds a fresh map of device details on each call: maker and model, Android release, default
 * locale and the current time in epoch milliseconds.
 */
package unnamed;

import android.os.Build;

import java.util.HashMap;
import java.util.Locale;

/**
 * The device's parameters sent with error reports.
 */
public final class ParamsFactory {

    private ParamsFactory() {
    }

    public static HashMap<String, String> create() {
        HashMap<String, String> params = new HashMap<>();
        params.put("DEVICE", Build.MANUFACTURER + " " + Build.MODEL);
        params.put("ANDROID", Build.VERSION.RELEASE);
        params.put("LOCALE", Locale.getDefault().toString());
        // Read at each call, so two maps built at different times differ in TIME.
        params.put("TIME", String.valueOf(System.currentTimeMillis()));
        return params;
    }
}
