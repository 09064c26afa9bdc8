package unnamed;

class FlushListener implements ggu<ggs<? super Void>> {
  final FlushTrackingStream stream;
  final int flushId;
  final int byteCount;

  FlushListener(FlushTrackingStream stream, int flushId, int byteCount) {
    this.stream = stream;
    this.flushId = flushId;
    this.byteCount = byteCount;
  }

  /**
   * Logs the same flushId and byteCount as the matching FLUSHING line, with i() as the throwable.
   */
  @Override
  public void a(ggs<? super Void> future) {
    Throwable error = future.i();
    stream.owner.logger.trace(stream.owner + " FLUSHED-" + flushId + ": " + byteCount + " bytes", error);
  }
}
