package com.lanviren.taxi.passenger.plugin;

import com.lanviren.taxi.android.platform.service.BaseForegroundNotificationService;

import unnamed.LocalizationManager;
import unnamed.PassengerNavigator;
import unnamed.PassengerState;
import unnamed.ActorListener;

/**
 * Keeps the passenger app in the foreground while an order runs; the actor starts and stops it
 * (PassengerState.setOrderRunning).
 */
public class PassengerOrderService
        extends BaseForegroundNotificationService<ActorListener, LocalizationManager, PassengerState, PassengerNavigator> {
}
