/*
 * Base contract for messages sent over a connection: each one supplies a type code, and
 * MessageCodec turns its fields into JSON and back.
 */
package unnamed;

/**
 * Base of every message that goes over a connection. A message has a type code and public fields;
 * MessageCodec writes those fields, one message to a binary frame.
 */
public abstract class Message {

    /**
     * The type code written with the message. 2, 3, 4, 6 and 7 are the envelope protocol's own.
     */
    public abstract int getType();

    /**
     * A message that is not initialized is neither sent nor handled.
     */
    public boolean isInitialized() {
        // Default is true; subclasses override it to hold back incomplete messages.
        return true;
    }

    /**
     * Gives "Name{...}" with the fields as the codec writes them.
     */
    @Override
    public String toString() {
        // For example a JoinReferralMessage prints as
        // JoinReferralMessage{"type":1107,"code":"ABC"}, though member order follows the JSON
        // object.
        return getClass().getSimpleName() + MessageCodec.toJson(this);
    }
}
