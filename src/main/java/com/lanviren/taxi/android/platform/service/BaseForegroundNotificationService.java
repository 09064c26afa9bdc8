package com.lanviren.taxi.android.platform.service;

import android.annotation.TargetApi;
import android.net.Uri;
import android.os.Build;

import unnamed.ChildManager;
import unnamed.ForegroundNotifier;
import unnamed.LocalizationManager;
import unnamed.LocationTracker;
import unnamed.Logger2;
import unnamed.LoggerFactory;
import unnamed.TrackerListener;

/**
 * Base for processor services that also act as foreground notifiers. The type parameters bind the
 * actor to its own listener and localization manager types.
 */
@TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1)
public abstract class BaseForegroundNotificationService<TListener extends TrackerListener,
        TLocalizationManager extends LocalizationManager,
        TActor extends LocationTracker<TListener, TLocalizationManager>,
        TChildManager extends ChildManager>
        extends ProcessorService<TListener, TLocalizationManager, TActor, TChildManager>
        implements ForegroundNotifier {

    private final Logger2 logger = LoggerFactory.getLogger(this);

    /**
     * Starts as Uri.EMPTY rather than null.
     */
    private Uri notificationUri = Uri.EMPTY;

}
