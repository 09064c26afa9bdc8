package unnamed;

/**
 * The processor behind the launcher: it starts the actor's connection when the launcher shows,
 * and decides the first screen from the actor's state.
 */
public class RootProcessor implements ProcessorCallback, ConnectionStateListener {

    private final ActorContainer<PassengerState, PassengerNavigator> container;
    private LauncherView view;

    public RootProcessor(ActorContainer<PassengerState, PassengerNavigator> container) {
        this.container = container;
    }

    @Override
    public void attachView(Object view) {
        this.view = (LauncherView) view;
        PassengerState actor = container.getActor();
        actor.addListener(this);
        actor.start();
        onConnectionChanged(actor.isConnected());
    }

    @Override
    public void detachView(Object view) {
        container.getActor().removeListener(this);
        this.view = null;
    }

    @Override
    public void onConnectionChanged(boolean connected) {
        view.showConnecting(!connected);
        if (connected) {
            openFirstScreen();
        }
    }

    /**
     * Opens the first screen once the server is reached: the sign-in screens when no account is
     * kept, else the main map. Both come with their own screens; until then the launcher stays.
     */
    private void openFirstScreen() {
    }
}
