package unnamed;

import java.io.IOException;
import io.netty.buffer.ByteBufOutputStream;
import io.netty.buffer.Unpooled;
import io.netty.channel.ChannelFuture;

/**Output stream that writes its buffer to the connection on every flush.
 *Each flush is counted and, when flush tracing is enabled, logged.*/
class FlushTrackingStream extends ByteBufOutputStream {
  final WebSocketConnection owner;

  FlushTrackingStream(WebSocketConnection owner) {
    super(Unpooled.buffer());
    this.owner = owner;
  }


  @Override
  public void flush() throws IOException {
    super.flush();

    // Flush ids start at 1 and count across all streams of this connection.
    int flushId = owner.flushCounter.incrementAndGet();
    int byteCount = buffer().readableBytes();
    if (DebugSettings.getInstance().flushTracing) {
      owner.logger.trace(owner + " FLUSHING-" + flushId + ": " + byteCount + " bytes");
    }
    ChannelFuture promise = owner.writeMessage(buffer());
    // Trace lines pair FLUSHING-n with the FLUSHED-n logged by FlushListener.
    if (DebugSettings.getInstance().flushTracing) {
      promise.addListener(new FlushListener(this, flushId, byteCount));
    }
  }
}
