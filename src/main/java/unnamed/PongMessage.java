/*
 * Echoes a ping's sentAt in pingSentAt beside the answering side's time, so the receiver can pair
 * the two and compare clocks.
 */
package unnamed;

/**
 * The answer to a ping, type 7: the ping's send time and the answering side's clock.
 */
public class PongMessage extends Message {
    public long pingSentAt;
    public long serverTime;

    PongMessage() {
    }

    public PongMessage(long pingSentAt, long serverTime) {
        this.pingSentAt = pingSentAt;
        this.serverTime = serverTime;
    }

    @Override
    public int getType() {
        return 7;
    }
}
