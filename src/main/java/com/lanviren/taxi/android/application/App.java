/*
 * Application base that, on creation, installs logging plugins, optionally sets up the Facebook
 * SDK, async tracing and crash reporting, and then builds the main actor container. A subclass
 * supplies the settings and the actor factory; onCreate calls createSettings once and passes that
 * same object to the logging setup, the crash sender and createActorFactory. Code holding any
 * Context reaches the instance through getInstance.
 */
package com.lanviren.taxi.android.application;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Context;
import android.os.Build;

import com.facebook.FacebookSdk;

import java.util.HashMap;
import java.util.LinkedList;

import org.acra.ACRA;
import org.acra.ACRAConfiguration;
import org.acra.ReportField;
import org.acra.ReportingInteractionMode;
import org.acra.annotation.ReportsCrashes;
import org.acra.sender.HttpSender;

import unnamed.ActivityLifecycleListener;
import unnamed.ActorContainer;
import unnamed.ActorFactory;
import unnamed.AppComponent;
import unnamed.AppComponentConsumer;
import unnamed.AppEvent;
import unnamed.AppSettings;
import unnamed.AsyncTrace;
import unnamed.ChildManager;
import unnamed.StringResourceIds;
import unnamed.CustomDataCrashSender;
import unnamed.DebugPlugin;
import unnamed.FeatureFlags;
import unnamed.Actor;
import unnamed.LoggerFactory;
import unnamed.LoggingPlugin;

@ReportsCrashes(mode = ReportingInteractionMode.TOAST, reportType = HttpSender.Type.JSON)
public abstract class App<TActor extends Actor,
        TChildManager extends ChildManager> extends Application {

    /**
     * Static, so it is shared by every App instance; notifyActivityStateChanged calls each
     * listener in insertion order.
     */
    private static final LinkedList<ActivityLifecycleListener> listeners = new LinkedList<>();

    /**
     * Services resolve through getApplication and all other contexts through
     * getApplicationContext; anything that is not an App subclass throws. The cast is unchecked,
     * so the type arguments are whatever the caller asks for.
     */
    public static <TActor extends Actor,
            TChildManager extends ChildManager> App<TActor, TChildManager> getInstance(Context context) {
        Application application;
        if (context instanceof Service) {
            application = ((Service) context).getApplication();
        } else {
            application = (Application) context.getApplicationContext();
        }
        if (!(application instanceof App)) {
            throw new RuntimeException("The application does not extend class " + App.class.getName());
        }
        return (App<TActor, TChildManager>) application;
    }

    public static void notifyActivityStateChanged(Activity activity, boolean isResumed) {
        for (ActivityLifecycleListener listener : listeners) {
            listener.onActivityStateChanged(activity, isResumed);
        }
    }

    public abstract AppSettings createSettings();

    public abstract ActorFactory<TActor, TChildManager> createActorFactory(AppComponent component);

    /**
     * Stays null until onCreate has built it.
     */
    private ActorContainer<TActor, TChildManager> mainComponent;

    public ActorContainer<TActor, TChildManager> getMainComponent() {
        return mainComponent;
    }


    @TargetApi(15)
    @Override
    public void onCreate() {
        LoggerFactory.addPlugin(new LoggingPlugin());

        if (FeatureFlags.get().isDebugPlugin()) {
            LoggerFactory.addPlugin(new DebugPlugin());
        }

        // The Facebook SDK is initialized only on API 15 and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
            FacebookSdk.sdkInitialize(getApplicationContext());
        }

        AppSettings settings = createSettings();

        LoggerFactory.addPlugin(settings.getLoggingPlugin());

        if (FeatureFlags.get().isAsyncTraceEnabled()) {
            AsyncTrace.install();
        }

        // With crash reporting on, ACRA is set up to show a toast and then force close, and its
        // default senders are replaced by one CustomDataCrashSender that posts JSON with an empty
        // custom field map.
        if (FeatureFlags.get().isCrashReportingEnabled()) {
            ACRAConfiguration config = ACRA.getNewDefaultConfig(this);
            config.setResToastText(StringResourceIds.Crash_Toast_Message);
            config.setForceCloseDialogAfterToast(true);
            ACRA.init(this, config);

            AppEvent.getBus().register(AppComponentConsumer.create(settings));
            ACRA.getErrorReporter().removeAllReportSenders();
            ACRA.getErrorReporter().addReportSender(new
                    CustomDataCrashSender(this,
                    HttpSender.Method.POST,
                    HttpSender.Type.JSON,
                    new HashMap<ReportField, String>(),
                    settings));
        }
        // The settings object doubles as the AppComponent the factory is built from.
        ActorFactory<TActor, TChildManager> factory = createActorFactory(settings);
        mainComponent = new ActorContainer<>(factory);

        super.onCreate();
    }

    /**
     * Points crash reports at "api/log/<appId>" resolved by the event; for app id "42" the
     * relative path is "api/log/42".
     */
    public static void configureCrashReportUrl(AppSettings settings, AppEvent e) {
        String formUri = e.resolveUrl("api/log/" + settings.getAppId());
        ACRA.getConfig().setFormUri(formUri);
    }
}
