/*
 * Sets up and tears down the means of connecting; connect reports whether an attempt succeeded
 * through the returned Maybe.
 */
package unnamed;

/**
 * Opens connections to a server.
 */
public interface Connector {

    void initialize();

    void shutdown();

    /**
     * Starts connecting to the url; the listener receives the connection's events.
     */
    Maybe<Void> connect(String url, ConnectionListener listener);
}
