/*
 * Plugs the passenger variant into the shared App base class. It supplies component settings built
 * from this application and the string "android/passenger", and a PassengerProcessorFactory
 * holding a new PassengerConfig and a single PassengerModule. The App base calls both factory
 * methods, and it decides when.
 */
package com.lanviren.taxi.passenger;

import com.lanviren.taxi.android.application.App;

import java.util.Arrays;

import unnamed.AppComponent;
import unnamed.AppComponentImpl;
import unnamed.PassengerConfig;
import unnamed.PassengerModule;
import unnamed.PassengerNavigator;
import unnamed.PassengerProcessorFactory;
import unnamed.PassengerState;
import unnamed.ProcessorFactory;
import unnamed.ProcessorModule;

public class PassengerApp extends App<PassengerState, PassengerNavigator> {

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public AppComponentImpl createSettings() {
        return new AppComponentImpl(this, "android/passenger", null);
    }

    @Override
    public ProcessorFactory<PassengerState, PassengerNavigator> createActorFactory(AppComponent appComponent) {
        // The module list has exactly one entry, and that entry is built with this application
        // instance.
        return new PassengerProcessorFactory(appComponent, new PassengerConfig(),
                Arrays.asList(new ProcessorModule[]{new PassengerModule(this)}));
    }

}
