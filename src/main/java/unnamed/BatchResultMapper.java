/*
 * Turns each (envelope id, message) pair of a batch into the Completable that handles that
 * envelope, so that BatchTask can flatMap a whole batch into one Completable.
 */
package unnamed;

import io.reactivex.functions.Function;

final class BatchResultMapper implements Function {
    private final AbstractMessageHandler handler;
    private final Connection connection;
    private final ControlMessage batch;

    private BatchResultMapper(AbstractMessageHandler handler, Connection connection, ControlMessage batch) {
        this.handler = handler;
        this.connection = connection;
        this.batch = batch;
    }

    public static Function create(AbstractMessageHandler handler, Connection connection, ControlMessage batch) {
        return new BatchResultMapper(handler, connection, batch);
    }

    @Override
    public Object apply(Object o) {
        // The Function is raw, so elements arrive as Object; BatchTask only feeds it Pair<Long,
        // Message> entries.
        Pair<Long, Message> pair = (Pair<Long, Message>) o;
        // The batch's expectsResponse flag becomes sendAck, so every envelope in one batch gets
        // the same kind of event.
        return handler.handleEnvelope(connection, pair.getKey(), pair.getValue(), batch.expectsResponse);
    }
}
