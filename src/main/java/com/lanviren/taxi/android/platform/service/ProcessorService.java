/*
 * Abstract Service with no members of its own; its type parameters bind an actor to the listener
 * and localization manager types it uses, alongside a child manager, for subclasses to share.
 */
package com.lanviren.taxi.android.platform.service;

import android.annotation.TargetApi;
import android.app.Service;
import android.os.Build;

import unnamed.ChildManager;
import unnamed.LocalizationManager;
import unnamed.Actor;
import unnamed.ActorListener;

@TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1)
public abstract class ProcessorService<TActorListener extends ActorListener,
        TLocalizationManager extends LocalizationManager,
        TActor extends Actor<TActorListener, TLocalizationManager>,
        TChildManager extends ChildManager>
        extends Service {

}
