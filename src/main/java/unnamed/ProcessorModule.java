package unnamed;

/**
 * The platform's part of a processor factory: what the actor needs of the platform it runs on.
 */
public interface ProcessorModule {

    /**
     * @return the way the actor's connection reaches the server
     */
    Connector createConnector();

    /**
     * Keeps the app running in the foreground, with an ongoing notification, while keep is true.
     */
    void keepForeground(boolean keep);
}
