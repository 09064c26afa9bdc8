/*
 * Creates a new MessageWriter on each open call; nothing is cached per stream id.
 */
package unnamed;

/**
 * Opens writers that dump protocol streams in readable form, one per stream id.
 */
public class TextEncoderRegistry<T> {

    public MessageWriter open(String streamId) {
        return new MessageWriter(streamId);
    }
}
