/*
 * Binary event sink that holds a handler, a connection and an envelope id; the shown code only
 * stores them.
 */
package unnamed;

class EnvelopedConnectionEvent implements BinaryEventSink {
    private AbstractMessageHandler handler;
    private Connection connection;
    private long envelopeId;

    public EnvelopedConnectionEvent(AbstractMessageHandler handler, Connection connection, long envelopeId) {
        this.handler = handler;
        this.connection = connection;
        this.envelopeId = envelopeId;
    }
}
