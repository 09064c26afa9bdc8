package unnamed;

/**
 * The platform's part of a processor factory: what the actor needs of the platform it runs on.
 */
public interface ProcessorModule {

    /**
     * @return the way the actor's connection reaches the server
     */
    Connector createConnector();
}
