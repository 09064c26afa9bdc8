/*
 * Logs at trace level when a stream's writer is created and when it is closed, and tags both lines
 * with the stream id.
 */
package unnamed;

/**
 * A writer of one protocol stream's dump; it logs when the stream starts and ends.
 */
public class MessageWriter implements AutoCloseable {
    private final TagLogger logger = LoggerFactory.getLogger(MessageWriter.class);
    private final String streamId;

    MessageWriter(String streamId) {
        this.streamId = streamId;
        logger.trace(streamId + " opened");
    }

    @Override
    public void close() {
        // Closing only writes the log line, so a second close logs the line again.
        logger.trace(streamId + " closed");
    }
}
