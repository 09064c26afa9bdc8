/*
 * Send item for a message whose reply is awaited through an optional future. isDone is always
 * false, so SendQueue.removeCompleted never drops it. It is writable when there is no future or
 * the future's tryStart(false) succeeds. fail reaches the future only when one exists, and an
 * envelope id can be assigned just once.
 */
package unnamed;

class ResponseSendItem extends SendItem {
    private final ValueSource<Message> responseFuture;
    private Long envelopeId;

    ResponseSendItem(Message message, ValueSource<Message> responseFuture) {
        super(message);
        this.responseFuture = responseFuture;
    }

    @Override
    public boolean isDone() {
        return false;
    }

    @Override
    public void fail(Exception exception) {
        if (responseFuture != null) {
            responseFuture.fail(exception);
        }
    }

    @Override
    public boolean isWritable() {
        return responseFuture == null || responseFuture.tryStart(false);
    }

    public Long getEnvelopeId() {
        return envelopeId;
    }

    public void setEnvelopeId(long envelopeId) {
        // A second assignment throws, so each item keeps the envelope id it was first sent under.
        if (this.envelopeId != null) {
            throw new RuntimeException("Enveloped ID has been already assigned to the message.");
        }
        this.envelopeId = envelopeId;
    }

    public ValueSource<Message> getResponseFuture() {
        return responseFuture;
    }

    @Override
    public boolean isRemovable() {
        // Removable only while no envelope id is assigned and the reply is unwanted, meaning there
        // is no future or it was cancelled.
        return !hasEnvelopeId() && (responseFuture == null || responseFuture.isCancelled());
    }

    public boolean hasResponseFuture() {
        return responseFuture != null;
    }

    @Override
    public String toString() {
        return "MessageSendItem{" +
                "responseFuture=" + responseFuture +
                ", envelopeId=" + envelopeId +
                "} " + super.toString();
    }

    private boolean hasEnvelopeId() {
        return envelopeId != null;
    }
}
