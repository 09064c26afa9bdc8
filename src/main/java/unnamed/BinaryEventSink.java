package unnamed;

/**
 * The event handed to a handler with a received message: where it came from, so that the handler
 * can answer later.
 */
public interface BinaryEventSink {
}
