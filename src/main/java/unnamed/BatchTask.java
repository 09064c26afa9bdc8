/*
 * Processes a received batch when the deferred Completable in handleBatch is subscribed. It first
 * acknowledges the batch by sending an AckMessage with the id of its last envelope. It then drops
 * envelopes whose ids are not above the last processed id and numbers the rest. The remaining
 * pairs go through preprocessMessages and are handled through BatchResultMapper. onAcknowledged is
 * appended so that it runs only after every envelope has been handled.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import io.reactivex.Completable;
import io.reactivex.Observable;

/**
 * Task that is running for batch of messages to be processed
 */
final class BatchTask implements Callable {
    private final AbstractMessageHandler handler;
    private final ControlMessage batch;
    private final Connection connection;

    private BatchTask(AbstractMessageHandler handler, ControlMessage batch, Connection connection) {
        this.handler = handler;
        this.batch = batch;
        this.connection = connection;
    }

    public static Callable create(AbstractMessageHandler handler, ControlMessage batch, Connection connection) {
        return new BatchTask(handler, batch, connection);
    }

    @Override
    public Object call() {
        List<Message> messages = batch.messages;
        if(messages != null) {
            long firstEnvId = batch.firstEnvelopeId;
            // Envelope ids are consecutive from firstEnvelopeId: with firstEnvelopeId 10 and 5
            // messages, lastEnvId is 14; an empty list gives 9.
            long lastEnvId = messages.size() + firstEnvId -1;

            // The ack goes out before any message is handled, and the result of trySend, which is
            // false for a null connection, is ignored.
            handler.trySend(connection, new AckMessage(lastEnvId));
            Long lastProcessedEnvId = handler.getLastProcessedId(connection);
            // onAcknowledged is skipped when everything up to lastEnvId was already processed.
            Completable onAcknowledgeResult = lastProcessedEnvId != null && lastProcessedEnvId >= lastEnvId
                    ? null
                    : handler.onAcknowledged(connection, lastEnvId);
            // A gap, for example last processed 7 and first 10, is only logged; the batch is still
            // handled.
            if (lastProcessedEnvId != null && firstEnvId > lastProcessedEnvId + 1) {
                handler.logger.error("Expected next envelope with id=" + (lastProcessedEnvId + 1)
                        + " but received with id=" + firstEnvId);
            }

            int skippedCount = 0;
            if (lastProcessedEnvId != null && firstEnvId <= lastProcessedEnvId) {
                // Example: last processed 12 and first 10 give skippedCount 3, so envelopes 10 to
                // 12 are dropped and 13 and 14 are handled.
                skippedCount = (int) (lastProcessedEnvId - firstEnvId + 1);
                handler.logger.debug("Messages ##" + firstEnvId + "-" + (firstEnvId + skippedCount - 1)
                                + " are skipped because they have been already processed"
                                + ", last processed message id=" + lastProcessedEnvId);
                // If the last processed id lies past the end of the batch, for example 20 with ids
                // 10 to 14, skippedCount is 11, which exceeds the size, so nothing is handled.
                if (skippedCount <= messages.size()) {
                    messages = messages.subList(skippedCount, messages.size());
                } else {
                    messages = messages.subList(0, 0);
                }
            }
            List<Pair<Long, Message>> envelopesList = new ArrayList<Pair<Long, Message>>(messages.size());
            for (int i = 0; i < messages.size(); i++) {
                Message msg = messages.get(i);
                // Null messages are skipped, but i still advances, so each id stays tied to its
                // position: with skippedCount 3, index 0 gets id 13.
                if (msg != null) {
                    envelopesList.add(Pair.of(skippedCount + firstEnvId + i, msg));
                }
            }
            List<Pair<Long, Message>> routedMessages = handler.preprocessMessages(envelopesList);
            // flatMapCompletable subscribes to every per-envelope Completable without waiting for
            // the previous one. It completes when all of them complete and fails on the first
            // error.
            Completable result = Observable.fromIterable(routedMessages).
                    flatMapCompletable(BatchResultMapper.create(handler, connection, batch));

            // A failed envelope makes the chain error out before onAcknowledged runs.
            if (onAcknowledgeResult != null) {
                result = result.andThen(onAcknowledgeResult);
            }
            return result;
        }
        // A batch whose message list is null is neither acknowledged nor handled.
        return Completable.complete();
    }
}
