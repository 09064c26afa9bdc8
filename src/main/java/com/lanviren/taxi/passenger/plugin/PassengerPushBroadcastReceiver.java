/*
 * Handles each incoming push broadcast. It logs the intent under the "TAXI" tag, then passes it to
 * PushNotificationHelper with PassengerLauncherActivity as the activity class, the normal
 * notification icon and a true flag.
 */
package com.lanviren.taxi.passenger.plugin;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.WakefulBroadcastReceiver;
import android.util.Log;

import com.lanviren.taxi.passenger.presentation.PassengerLauncherActivity;

import unnamed.IconResources;
import unnamed.PushNotificationHelper;

public class PassengerPushBroadcastReceiver extends WakefulBroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.i("TAXI", "PUSH NOTIFICATION INTENT: " + intent);
        PushNotificationHelper.handlePush(context, intent, PassengerLauncherActivity.class, IconResources.ic_notification_normal, true);
    }

}
