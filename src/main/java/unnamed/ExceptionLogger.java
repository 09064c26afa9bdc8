/*
 * Final error callback in handleFailure: errors from the onError pipeline, including any raised
 * while closing the connection, are logged at warn level and not rethrown.
 */
package unnamed;

import io.reactivex.functions.Consumer;

/**
 * Callback instance logging exceptions
 */
final class ExceptionLogger implements Consumer {
    private final AbstractMessageHandler handler;

    private ExceptionLogger(AbstractMessageHandler handler) {
        this.handler = handler;
    }

    public static Consumer create(AbstractMessageHandler handler) {
        return new ExceptionLogger(handler);
    }

    @Override
    public void accept(Object o) {
        handler.logger.warn("Exception on handling exception.", (Throwable) o);
    }
}
