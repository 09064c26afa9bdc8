/*
 * An actor listener with one more callback, given true on connecting and false on losing the
 * connection.
 */
package unnamed;

/**
 * Hears the actor's connection to the server come and go.
 */
public interface ConnectionStateListener extends ActorListener {

    void onConnectionChanged(boolean connected);
}
