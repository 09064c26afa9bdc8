/*
 * Defaults make onAdded and onRemoved optional and route raw frames on to the message and text
 * callbacks, so an implementation overrides onDataReceived or onTextReceived only to handle the
 * raw frame itself.
 */
package unnamed;

import java.io.InputStream;

/**
 * Receives the events of a connection. A transport reports frames through onDataReceived and
 * onTextReceived; by default a binary frame is decoded into a message for onMessage and a text
 * frame goes to onText.
 */
public interface ConnectionListener {

    void onStart();

    boolean isActive();

    void onConnected(Connection connection);

    void onDisconnected(Connection connection);

    void onMessage(Connection connection, Message message);

    void onText(Connection connection, String text);

    /**
     * The transport of the connection is set up; it may not be connected yet.
     */
    default void onAdded(Connection connection) {
    }

    /**
     * The transport of the connection is gone, after a disconnect or a failed connect.
     */
    default void onRemoved(Connection connection) {
    }

    default void onTextReceived(Connection connection, String text) {
        onText(connection, text);
    }

    default void onDataReceived(Connection connection, InputStream data) {
        // Decoding runs on the transport's calling thread; an exception from MessageCodec.read
        // propagates to the transport and onMessage is not called.
        onMessage(connection, MessageCodec.read(data));
    }
}
