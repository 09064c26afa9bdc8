package com.lanviren.taxi.android.platform.service;

import android.annotation.TargetApi;
import android.app.Service;
import android.os.Build;

import unnamed.ChildManager;
import unnamed.LocalizationManager;
import unnamed.LocationTracker;
import unnamed.TrackerListener;

/**
 * Base Service typed by actor, listener, localization manager and child manager. It declares no
 * members of its own.
 */
@TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1)
public abstract class ProcessorService<TActorListener extends TrackerListener,
        TLocalizationManager extends LocalizationManager,
        TActor extends LocationTracker<TActorListener, TLocalizationManager>,
        TChildManager extends ChildManager>
        extends Service {

}
