package unnamed;

import io.netty.util.concurrent.Future;
import io.netty.util.concurrent.GenericFutureListener;

class FlushListener implements GenericFutureListener<Future<? super Void>> {
  final FlushTrackingStream stream;
  final int flushId;
  final int byteCount;

  FlushListener(FlushTrackingStream stream, int flushId, int byteCount) {
    this.stream = stream;
    this.flushId = flushId;
    this.byteCount = byteCount;
  }

  /**
   * Logs the same flushId and byteCount as the matching FLUSHING line, with cause() as the throwable.
   */
  @Override
  public void operationComplete(Future<? super Void> future) {
    Throwable error = future.cause();
    stream.owner.logger.trace(stream.owner + " FLUSHED-" + flushId + ": " + byteCount + " bytes", error);
  }
}
