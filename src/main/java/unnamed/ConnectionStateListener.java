package unnamed;

/**
 * Hears the actor's connection to the server come and go.
 */
public interface ConnectionStateListener extends TrackerListener {

    void onConnectionChanged(boolean connected);
}
