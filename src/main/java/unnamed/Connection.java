/*
 * Sends messages to the other side, either encoded by send or written by the caller into a
 * per-frame stream, and routes the connection's events to one replaceable listener. send reports
 * failure by returning false rather than by throwing.
 */
package unnamed;

import java.io.OutputStream;
import java.util.List;

/**
 * A connection to the other side that carries messages, one to a frame.
 */
public interface Connection {

    /**
     * Encodes the message into one frame and writes it.
     *
     * @return false when the connection is closed or the message could not be written
     */
    boolean send(Message message);

    void close();

    /**
     * A new stream for one frame: what is written is sent on flush.
     */
    OutputStream getOutputStream();

    /**
     * Replaces the listener that receives this connection's events. Null stops them.
     */
    void setListener(ConnectionListener listener);

    /**
     * Names of the handler attached to this connection, shown with it in logs; null detaches them.
     */
    void setIdentifiers(List<String> identifiers);

    /**
     * A name of this connection's stream for logs.
     */
    String getStreamId();
}
