/*
 * Error callback for the subscription in onText. It passes the failure to handleFailure exactly as
 * ConnectionFailureHandler does for binary messages.
 */
package unnamed;

import io.reactivex.functions.Consumer;

final class TextFailureHandler implements Consumer {
    private final AbstractMessageHandler handler;
    private final Connection connection;

    private TextFailureHandler(AbstractMessageHandler handler, Connection connection) {
        this.handler = handler;
        this.connection = connection;
    }

    public static Consumer create(AbstractMessageHandler handler, Connection connection) {
        return new TextFailureHandler(handler, connection);
    }

    @Override
    public void accept(Object o) {
        // RxJava hands error consumers a Throwable, so the cast holds.
        handler.handleFailure(connection, (Throwable) o);
    }
}
