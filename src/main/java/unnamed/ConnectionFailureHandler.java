package unnamed;

/**
 * Failure Callback instance handling failures of message handling
 */
final class ConnectionFailureHandler implements Callback {
    private final AbstractMessageHandler handler;
    private final Connection connection;

    private ConnectionFailureHandler(AbstractMessageHandler handler, Connection connection) {
        this.handler = handler;
        this.connection = connection;
    }

    public static Callback create(AbstractMessageHandler handler, Connection connection) {
        return new ConnectionFailureHandler(handler, connection);
    }

    @Override
    public void accept(Object o) {
        // This callback is used only as an error consumer, so the argument is a Throwable. Passing
        // the connection lets handleFailure close it.
        handler.handleFailure(connection, (Throwable) o);
    }
}
