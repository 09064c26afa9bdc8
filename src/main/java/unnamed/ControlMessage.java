/*
 * Wraps messages in an envelope for the wire; the list constructor copies the given list, so later
 * changes to the caller's list do not reach the envelope. With firstEnvelopeId 10 and three
 * messages, their ids are 10, 11 and 12. The no-argument constructor leaves messages null and the
 * numbers at zero.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * An envelope of messages, type 2. The client sends one message per envelope; the server sends
 * batches whose envelope ids run on from firstEnvelopeId.
 */
public class ControlMessage extends Message {
    public List<Message> messages;
    public long firstEnvelopeId;
    public boolean expectsResponse;

    ControlMessage() {
    }

    public ControlMessage(long firstEnvelopeId, Message message, boolean expectsResponse) {
        this(firstEnvelopeId, Collections.singletonList(message), expectsResponse);
    }

    public ControlMessage(long firstEnvelopeId, List<Message> messages, boolean expectsResponse) {
        this.firstEnvelopeId = firstEnvelopeId;
        this.messages = new ArrayList<>(messages);
        this.expectsResponse = expectsResponse;
    }

    @Override
    public int getType() {
        return 2;
    }
}
