/*
 * Follows the launcher's attach and detach: attaching starts the passenger actor and listens to
 * its connection, and once connected the sign-in flow starts for that launcher. When the flow
 * completes, the user id is set and the main map opens. routed remembers the launcher that has
 * already started the flow, so a reconnect cannot start it twice.
 */
package unnamed;

/**
 * The processor behind the launcher: it starts the actor's connection when the launcher shows,
 * and decides the first screen from the actor's state.
 */
public class RootProcessor implements ProcessorCallback, ConnectionStateListener {

    private final ActorContainer<PassengerState, PassengerNavigator> container;
    /**
     * The launcher attached now, or null after detach.
     */
    private LauncherView view;
    /**
     * The launcher the first screen was opened for; seeing it attach again means the user came
     * back to it after every screen above it closed.
     */
    private LauncherView routed;
    /**
     * Built once and kept, so a later launcher restarts the same flow.
     */
    private SignInFlow signIn;

    public RootProcessor(ActorContainer<PassengerState, PassengerNavigator> container) {
        this.container = container;
    }

    @Override
    public void attachView(Object view) {
        if (view == routed) {
            // The screens opened over this launcher have all closed: the user leaves the app.
            routed.finish();
            return;
        }
        this.view = (LauncherView) view;
        PassengerState actor = container.getActor();
        actor.addListener(this);
        // The listener is added before start so that a connection made during start is heard.
        actor.start();
        // Applies the current state right away instead of waiting for a change; if already
        // connected, this opens the first screen.
        onConnectionChanged(actor.isConnected());
    }

    @Override
    public void detachView(Object view) {
        // Stops listening so connection changes no longer reach this processor without a view.
        container.getActor().removeListener(this);
        this.view = null;
    }

    @Override
    public void onConnectionChanged(boolean connected) {
        // The connecting indicator shows for as long as there is no connection.
        view.showConnecting(!connected);
        if (connected) {
            openFirstScreen();
        }
    }

    /**
     * Opens the first screen once the server is reached, once for each launcher: the sign-in, which
     * leads a new user through the sign-in screens and a signed-in user straight to the main screen.
     */
    private void openFirstScreen() {
        // e.g. after a drop and a reconnect on the same launcher, routed already equals view, so
        // the flow does not start again.
        if (routed != view) {
            routed = view;
            if (signIn == null) {
                // The completion lambda opens the main screen each time the flow finishes.
                signIn = new SignInFlow(container, flow -> openMainScreen());
            }
            signIn.start();
        }
    }

    /**
     * @return the sign-in, once the first screen has opened
     */
    public SignInFlow getSignIn() {
        return signIn;
    }

    /**
     * Opens the main map once the user is signed in, as the session of that user.
     */
    protected void openMainScreen() {
        AuthMessages.AuthReply account = signIn.getAccount();
        // The user id is the phone when the account has one, otherwise the email.
        container.getActor().setUserId(new EntityId(account.phone != null ? account.phone : account.email));
        // The main screen opens with no transition.
        new CreateOrderPickupPresenter(new PresenterContext<>(container))
                .openScreen(id -> container.getNavigator().showMainScreen(id, Transition.NONE));
    }
}
