/*
 * Pairs an envelope id with the future awaiting its reply; complete and fail reach the future only
 * when it is not null.
 */
package unnamed;

class ResponseWaitItem {
    private long envelopeId;
    private ValueSource<Message> responseFuture;

    public ResponseWaitItem(long envelopeId, ValueSource<Message> responseFuture) {
        this.envelopeId = envelopeId;
        this.responseFuture = responseFuture;
    }

    /**
     * With a null future this is a no-op, so such items can still be matched and removed.
     */
    public void complete(Message message) {
        if (responseFuture != null) {
            responseFuture.complete(message);
        }
    }

    public void fail(Exception exception) {
        if (responseFuture != null) {
            responseFuture.fail(exception);
        }
    }

    public long getEnvelopeId() {
        return envelopeId;
    }

    @Override
    public String toString() {
        return "ResponseWaitItem{" +
                "requestEnvelopeId=" + envelopeId +
                '}';
    }
}
