/*
 * Error callback that closes a connection when onError itself fails in handleFailure.
 */
package unnamed;

import io.reactivex.functions.Consumer;

/**
 * Failure Callback instance handling connection closing
 */
final class ConnectionCloser implements Consumer {
    private final Connection connection;

    private ConnectionCloser(Connection connection) {
        this.connection = connection;
    }

    public static Consumer create(Connection connection) {
        return new ConnectionCloser(connection);
    }

    @Override
    public void accept(Object o) {
        // The error argument is ignored; the listener is set to null before the connection is
        // closed.
        connection.setListener(null);
        connection.close();
    }
}
