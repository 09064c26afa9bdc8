/*
 * Error callback for the subscription in onMessage. It passes the failure on to handleFailure,
 * which calls onError and closes the connection if that fails too.
 */
package unnamed;

import io.reactivex.functions.Consumer;

/**
 * Failure Callback instance handling failures of message handling
 */
final class ConnectionFailureHandler implements Consumer {
    private final AbstractMessageHandler handler;
    private final Connection connection;

    private ConnectionFailureHandler(AbstractMessageHandler handler, Connection connection) {
        this.handler = handler;
        this.connection = connection;
    }

    public static Consumer create(AbstractMessageHandler handler, Connection connection) {
        return new ConnectionFailureHandler(handler, connection);
    }

    @Override
    public void accept(Object o) {
        // RxJava's error consumer always receives a Throwable, so the cast holds.
        handler.handleFailure(connection, (Throwable) o);
    }
}
