/*
 * A request held by CommHandlerBase until connected, keeping its message and the future for its
 * reply or failure.
 */
package unnamed;

/**
 * An internal class for collecting pending requests
 */
class PendingSend {
    final CommHandlerBase handler;
    final Message message;
    final ValueSource responseFuture;

    PendingSend(CommHandlerBase handler, Message message, ValueSource responseFuture) {
        this.handler = handler;
        this.message = message;
        this.responseFuture = responseFuture;
    }
}
