/*
 * Logs an error that reaches a node's output stream, along with the node's class name. It only
 * logs, so the error still travels on downstream.
 */
package unnamed;

import io.reactivex.functions.Consumer;

final class ErrorConsumer implements Consumer {

    private final StreamNode node;

    private ErrorConsumer(final StreamNode node) {
        this.node = node;
    }

    public static Consumer create(final StreamNode node) {
        return new ErrorConsumer(node);
    }

    @Override
    public void accept(final Object o) {
        this.node.log.error("Method onError was invoked in StreamNode. Class = "
                + this.node.getClass().getName(), (Throwable) o);
    }
}
