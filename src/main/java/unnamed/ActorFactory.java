/*
 * ActorContainer's constructor calls createActor, createNavigator and createRootProcessor once
 * each, in that order.
 */
package unnamed;

/**
 * Builds the parts of an app's {@link ActorContainer}: the actor that holds the app's state, the
 * navigator that opens the screens, and the root processor that decides the first screen.
 */
public interface ActorFactory<TActor, TChildManager> {

    TActor createActor();

    TChildManager createNavigator();

    /**
     * Receives the container while it is still being built.
     */
    ProcessorCallback createRootProcessor(ActorContainer<TActor, TChildManager> container);
}
