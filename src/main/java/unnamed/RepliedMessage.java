/*
 * Wraps an answer together with the id of the envelope it answers, so the receiver can match it to
 * the request it sent.
 */
package unnamed;

/**
 * The reply to the request sent in envelope repliedEnvelopeId, type 4.
 */
public class RepliedMessage extends Message {
    public long repliedEnvelopeId;
    public Message message;

    /**
     * Package-private, so an empty reply can only be built within this package before its fields
     * are filled.
     */
    RepliedMessage() {
    }

    public RepliedMessage(long repliedEnvelopeId, Message message) {
        this.repliedEnvelopeId = repliedEnvelopeId;
        this.message = message;
    }

    @Override
    public int getType() {
        return 4;
    }
}
