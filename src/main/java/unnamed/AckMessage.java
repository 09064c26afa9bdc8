/*
 * A message of type 3 that carries one envelope id; the no-argument constructor leaves that id at
 * 0.
 */
package unnamed;

/**
 * Acknowledges every envelope up to envelopeId, type 3.
 */
public class AckMessage extends Message {
    public long envelopeId;

    AckMessage() {
    }

    public AckMessage(long envelopeId) {
        this.envelopeId = envelopeId;
    }

    @Override
    public int getType() {
        return 3;
    }
}
