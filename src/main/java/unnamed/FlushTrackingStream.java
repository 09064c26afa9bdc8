package unnamed;

import java.io.IOException;

/**Output stream that writes its buffer to the connection on every flush.
 *Each flush is counted and, when flush tracing is enabled, logged.*/
class FlushTrackingStream extends frd {
  final WebSocketConnection owner;

  FlushTrackingStream(WebSocketConnection owner) {
    super(ftq.a());
    this.owner = owner;
  }


  @Override
  public void flush() throws IOException {
    super.flush();

    // Flush ids start at 1 and count across all streams of this connection.
    int flushId = owner.flushCounter.incrementAndGet();
    int byteCount = a().f();
    if (DebugSettings.getInstance().flushTracing) {
      owner.logger.trace(owner + " FLUSHING-" + flushId + ": " + byteCount + " bytes");
    }
    fvx promise = owner.writeMessage(a());
    // Trace lines pair FLUSHING-n with the FLUSHED-n logged by FlushListener.
    if (DebugSettings.getInstance().flushTracing) {
      promise.a(new FlushListener(this, flushId, byteCount));
    }
  }
}
