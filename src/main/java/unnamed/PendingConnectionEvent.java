/*
 * Binary event sink holding a handler and a connection but no envelope id; the shown code only
 * stores them.
 */
package unnamed;

class PendingConnectionEvent implements BinaryEventSink {
    private AbstractMessageHandler handler;
    private Connection connection;

    PendingConnectionEvent(AbstractMessageHandler handler, Connection connection) {
        this.handler = handler;
        this.connection = connection;
    }
}
