/*
 * Supplies the base ProcessorFactory with the passenger app's parts: a PassengerState actor built
 * from the app component and a connector, a new PassengerNavigator on each call, and a
 * RootProcessor over the given container.
 */
package unnamed;

import java.util.List;

/**
 * Builds the passenger app's actor, navigator and root processor.
 */
public class PassengerProcessorFactory extends ProcessorFactory<PassengerState, PassengerNavigator> {

    public PassengerProcessorFactory(AppComponent appComponent, PassengerConfig config, List<ProcessorModule> modules) {
        super(appComponent, modules);
    }

    @Override
    public PassengerState createActor() {
        // keepForeground becomes the actor's foreground switch, which setOrderRunning flips as the
        // first order starts and the last one ends.
        return new PassengerState(getAppComponent(), createConnector(), this::keepForeground);
    }

    @Override
    public PassengerNavigator createNavigator() {
        return new PassengerNavigator();
    }

    @Override
    public ProcessorCallback createRootProcessor(ActorContainer<PassengerState, PassengerNavigator> container) {
        return new RootProcessor(container);
    }
}
