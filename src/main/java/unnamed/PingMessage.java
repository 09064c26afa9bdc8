/*
 * A Message whose only payload is the timestamp; the empty constructor leaves sentAt at 0.
 */
package unnamed;

/**
 * A ping, type 6, carrying the sender's clock when it was sent.
 */
public class PingMessage extends Message {
    public long sentAt;

    PingMessage() {
    }

    public PingMessage(long sentAt) {
        this.sentAt = sentAt;
    }

    @Override
    public int getType() {
        return 6;
    }
}
