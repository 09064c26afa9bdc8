package com.lanviren.taxi.android.platform.service;

import android.annotation.TargetApi;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.IBinder;

import unnamed.ChildManager;
import unnamed.ForegroundNotifier;
import unnamed.IconResources;
import unnamed.LocalizationManager;
import unnamed.Actor;
import unnamed.TagLogger;
import unnamed.LoggerFactory;
import unnamed.PushNotificationHelper;
import unnamed.ActorListener;

/**
 * Base for processor services that also act as foreground notifiers. The type parameters bind the
 * actor to its own listener and localization manager types.
 */
@TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1)
public abstract class BaseForegroundNotificationService<TListener extends ActorListener,
        TLocalizationManager extends LocalizationManager,
        TActor extends Actor<TListener, TLocalizationManager>,
        TChildManager extends ChildManager>
        extends ProcessorService<TListener, TLocalizationManager, TActor, TChildManager>
        implements ForegroundNotifier {

    private final TagLogger logger = LoggerFactory.getLogger(this);

    /**
     * Starts as Uri.EMPTY rather than null.
     */
    private Uri notificationUri = Uri.EMPTY;

    /**
     * The id the ongoing notification is posted under.
     */
    public static final int NOTIFICATION_ID = 2;

    /**
     * Goes to the foreground with an ongoing notification that opens the app's launcher, with the
     * data of the intent that started the service, if it had any. The system does not restart the
     * service once it is killed; whoever keeps it starts it again.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && intent.getData() != null) {
            notificationUri = intent.getData();
        }
        logger.debug("foreground notification for " + notificationUri);
        Intent open = getPackageManager().getLaunchIntentForPackage(getPackageName()).setData(notificationUri);
        startForeground(NOTIFICATION_ID, PushNotificationHelper.createNotification(this, open, IconResources.ic_notification_normal)
                .setOngoing(true)
                .build());
        return START_NOT_STICKY;
    }

    /**
     * The service is only started, never bound.
     */
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
