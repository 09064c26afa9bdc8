/*
 * Builds the app-wide services once and hands them out through the AppSettings getters. The
 * constructor creates the store, the device settings and the logger in the order each needs the
 * one before. It registers an activity callback that turns screen starts and stops into app start
 * and stop events for the listeners, and it posts the server configuration. Directions and place
 * search reach the actor through App at the time they are used, and the location source is built
 * on its first request. The nested classes adapt Android pieces: log levels, activity counting,
 * the main-thread handler and system broadcasts.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.lanviren.taxi.android.application.App;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The app's services, built once at start: the logger that stores errors and uploads them to the
 * server, the store of small values, the network state, the main-thread handler and the HTTP
 * client, the location source, the place services and the directions. The device's and the user's
 * data come with their screens; until then their getters return null.
 */
public class AppComponentImpl implements AppSettings {

    private final Application application;
    private final String appId;
    /**
     * Read once, when the instance is created; getAppStartTime returns this fixed value.
     */
    private final long appStartTime = System.currentTimeMillis();
    private final KeyValueStore keyValueStore;
    private final DeviceSettings settings;
    /**
     * Field initializers run before the constructor body, so the logger built there can already
     * take this client.
     */
    private final HttpClient httpClient = new HttpClient();
    private final MessageScheduler handler = new HandlerScheduler();
    private final HttpLogWriter logger;
    /**
     * Copy-on-write, so AppVisibility can iterate over it while listeners are added. getListeners
     * returns this list itself, so callers add to it directly.
     */
    private final List<LifecycleObserver> listeners = new CopyOnWriteArrayList<>();
    private final List<ValueSource<String>> componentsSources = new CopyOnWriteArrayList<>();
    private LocationSource locationSource;
    private final PlaceService placeService;

    /**
     * @param appId the app's id on the server, which names its logs: "api/log/" + appId
     * @param store where small values are kept, or null for the app's shared preferences
     */
    public AppComponentImpl(Application application, String appId, KeyValueStore store) {
        this.application = application;
        this.appId = appId;
        // Chosen before the logger is built, because the logger takes the store.
        this.keyValueStore = store != null ? store
                : new PreferencesStore(application);
        // Built before the logger, which takes the settings.
        this.settings = new DeviceSettings(application);
        this.logger = new HttpLogWriter(httpClient, settings, keyValueStore, appId, application.getPackageName());
        // Registered once here, so a single AppVisibility holds the started-activity count for the
        // whole app.
        application.registerActivityLifecycleCallbacks(new AppVisibility());
        // Requests go over the actor's connection, which is made after these services.
        this.placeService = new PlaceService(() -> actor().getConnection());
        // The server's address is a setting; whatever follows it registers on the bus.
        AppEvent.load(application);
    }

    /**
     * Looked up on every call, not cached. A ClassCastException follows if the main component's
     * actor is not a PassengerState.
     */
    private PassengerState actor() {
        return (PassengerState) App.getInstance(application).getMainComponent().getActor();
    }

    @Override
    public LoggingPlugin getLoggingPlugin() {
        // Each call makes a new plugin, but all of them write to the same logger.
        return new LogWriterPlugin(logger);
    }

    @Override
    public String getAppId() {
        return appId;
    }

    @Override
    public Logger getLogger() {
        return logger;
    }

    @Override
    public FeatureSettings getSettings() {
        return settings;
    }

    @Override
    public LocaleProvider getLocaleProvider() {
        // The lambda reads the configuration each time it is called, so it follows locale changes
        // made after start.
        return () -> application.getResources().getConfiguration().locale;
    }

    @Override
    public PlaceService getPlaceSearch() {
        return placeService;
    }

    @Override
    public HttpClient getHttpSender() {
        return httpClient;
    }

    @Override
    public MessageScheduler getHandler() {
        return handler;
    }

    @Override
    public long getAppStartTime() {
        return appStartTime;
    }

    @Override
    public StringResolver getStringResolver() {
        return null;
    }

    /**
     * The device's position, or a simulated drive around it when the build says so.
     */
    @Override
    public synchronized LocationSource getLocationSource() {
        // Built under the method's lock, so racing threads still get one instance. The simulation
        // flag is read only here; changing it later does not swap the source.
        if (locationSource == null) {
            LocationSource device = new DeviceLocationSource(application);
            // The simulated source wraps the device source and runs on the main-thread scheduler.
            locationSource = FeatureFlags.get().isLocationSimulated() ? new SimulatedLocationSource(handler, device) : device;
        }
        return locationSource;
    }

    /**
     * The directions and distances, which the actor's booking client asks the server for.
     */
    @Override
    public DirectionsService getDirectionsService() {
        // Returns whatever booking client the current actor holds at the time of the call.
        return actor().getBooking();
    }

    @Override
    public KeyValueStore getKeyValueStore() {
        return keyValueStore;
    }

    @Override
    public AddressService getAddressService() {
        return placeService;
    }

    @Override
    public DeviceInfo getDeviceInfo() {
        return null;
    }

    @Override
    public MessageScheduler getAppHandler() {
        // The same scheduler instance as getHandler, so work posted through either shares one
        // queue.
        return handler;
    }

    @Override
    public String getBundleName() {
        return application.getPackageName();
    }

    @Override
    public int getVersionCode() {
        try {
            return application.getPackageManager().getPackageInfo(application.getPackageName(), 0).versionCode;
        } catch (android.content.pm.PackageManager.NameNotFoundException e) {
            // The checked lookup failure is rethrown unchecked, so callers of getVersionCode need
            // not handle it.
            throw new IllegalStateException(e);
        }
    }

    @Override
    public List<LifecycleObserver> getListeners() {
        return listeners;
    }

    @Override
    public UserInfo getUserInfo() {
        return null;
    }

    @Override
    public void addSource(ValueSource<String> componentsSource) {
        componentsSources.add(componentsSource);
    }

    /**
     * Passes what the app's loggers write to the logger: INFO and above into the log kept for
     * reports, and each error, with the log, to the server.
     */
    static final class LogWriterPlugin extends LoggingPlugin {
        private final Logger logger;

        LogWriterPlugin(Logger logger) {
            this.logger = logger;
        }

        @Override
        public boolean isLoggable(int level) {
            // INFO and above pass; VERBOSE and DEBUG messages are dropped before log is reached.
            return level >= Log.INFO;
        }

        @Override
        public void log(int level, String tag, String message, Throwable error) {
            // ERROR and ASSERT go to logError with their throwable. INFO and WARN become one line
            // and lose any throwable: WARN with tag "Net" and message "slow" is written as "Net:
            // slow".
            if (level >= Log.ERROR) {
                logger.logError(tag, message, error);
            } else {
                logger.log(tag + ": " + message);
            }
        }
    }

    /**
     * Tells the lifecycle listeners when the app's first screen starts and when its last one
     * stops.
     */
    final class AppVisibility implements Application.ActivityLifecycleCallbacks {
        /**
         * The number of activities started and not yet stopped.
         */
        private int started;

        @Override
        public void onActivityStarted(Activity activity) {
            // The post-increment compares the old value, so only the step from 0 to 1 fires
            // onStart. When one screen opens another, the new one starts before the old one stops,
            // so the count goes 1, 2, 1 and no events fire.
            if (started++ == 0) {
                for (LifecycleObserver listener : listeners) {
                    listener.onStart(new LifecycleEvent());
                }
            }
        }

        @Override
        public void onActivityStopped(Activity activity) {
            // The guard keeps the count from going below zero when a stop arrives without a
            // matching start, such as for an activity started before the callback was registered.
            // Only the step from 1 to 0 fires onStop.
            if (started > 0 && --started == 0) {
                for (LifecycleObserver listener : listeners) {
                    listener.onStop(new LifecycleEvent());
                }
            }
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    }

    /**
     * Runs actions on the main thread.
     */
    static final class HandlerScheduler implements MessageScheduler {
        /**
         * Bound to the main looper, so posted runnables run on the main thread whichever thread
         * posts them.
         */
        private final Handler handler = new Handler(Looper.getMainLooper());

        @Override
        public boolean post(Runnable runnable) {
            return handler.post(runnable);
        }

        @Override
        public boolean postDelayed(Runnable runnable, long delay) {
            return handler.postDelayed(runnable, delay);
        }

        @Override
        public void removeCallbacks(Runnable runnable) {
            handler.removeCallbacks(runnable);
        }

        @Override
        public void flush() {
            // A null token removes every callback and message on this handler. Because getHandler
            // and getAppHandler share it, this drops work posted through either.
            handler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * The network and location state of the device, and the changes of its settings.
     */
    @SuppressWarnings("deprecation")
    static final class DeviceSettings extends BroadcastReceiver implements FeatureSettings {
        private final Context context;
        private final List<SettingsListener> settingsListeners = new CopyOnWriteArrayList<>();

        DeviceSettings(Context context) {
            this.context = context;
        }

        @Override
        public void addListener(SettingsListener listener) {
            // The receiver is registered only when the first listener arrives; every later
            // listener shares that one registration.
            if (settingsListeners.isEmpty()) {
                IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
                filter.addAction(Intent.ACTION_LOCALE_CHANGED);
                filter.addAction(LocationManager.PROVIDERS_CHANGED_ACTION);
                filter.addAction(Intent.ACTION_TIMEZONE_CHANGED);
                filter.addAction(Intent.ACTION_TIME_CHANGED);
                context.registerReceiver(this, filter);
            }
            settingsListeners.add(listener);
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            ChangeType change;
            switch (intent.getAction()) {
                case Intent.ACTION_LOCALE_CHANGED:
                    change = ChangeType.LOCALE;
                    break;
                case LocationManager.PROVIDERS_CHANGED_ACTION:
                    change = ChangeType.LOCATION_PROVIDERS;
                    break;
                case Intent.ACTION_TIMEZONE_CHANGED:
                    change = ChangeType.TIMEZONE;
                    break;
                case Intent.ACTION_TIME_CHANGED:
                    change = ChangeType.DATE_TIME;
                    break;
                default:
                    // The only action left in the filter is the connectivity change, so the
                    // default case maps it.
                    change = ChangeType.NETWORK_CONNECTION_CHANGED;
                    break;
            }
            // Every listener is told the same change, in the order the listeners were added.
            for (SettingsListener listener : settingsListeners) {
                listener.onChanged(change);
            }
        }

        private android.net.NetworkInfo activeNetwork() {
            // Null when no network is active; isOnline and isWifi check for that before reading
            // it.
            return ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        }

        @Override
        public boolean isOnline() {
            android.net.NetworkInfo network = activeNetwork();
            return network != null && network.isConnected();
        }

        @Override
        public boolean isMetered() {
            return ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).isActiveNetworkMetered();
        }

        @Override
        public boolean isWifi() {
            android.net.NetworkInfo network = activeNetwork();
            return network != null && network.getType() == ConnectivityManager.TYPE_WIFI;
        }

        /**
         * The network the device uses, for error reports.
         */
        @Override
        public void sendLogs(Consumer<List<LogEntry>> callback) {
            LogEntry entry = new LogEntry();
            entry.key = "NETWORK";
            // The checks run in order, so a Wi-Fi network that is also metered reports "wifi", and
            // no active connection reports "none".
            entry.value = !isOnline() ? "none" : isWifi() ? "wifi" : isMetered() ? "metered" : "other";
            callback.accept(Collections.singletonList(entry));
        }

        @Override
        public boolean isNetworkAvailable() {
            return isOnline();
        }

        @SuppressLint("MissingPermission")
        @Override
        public boolean isLocationEnabled() {
            LocationManager locations = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            // Location counts as enabled when either the GPS provider or the network provider is
            // on.
            return locations.isProviderEnabled(LocationManager.GPS_PROVIDER)
                    || locations.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        }
    }
}
