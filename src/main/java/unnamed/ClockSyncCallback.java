/*
 * Sets the offset of a SyncedClock each time a sync update reports true. The offset is the
 * sequence checker's converted current time minus the base time value. A false update leaves the
 * offset as it was.
 */
package unnamed;

import io.reactivex.functions.Consumer;

/** A callback to update offset on SyncedClock according to {@link SequenceChecker}. */
final class ClockSyncCallback implements Consumer {

  private ClockSyncCallback(
      final SyncedClock clock,
      final ValueProvider baseTime,
      final SequenceChecker timeSource) {
    this.clock = clock;
    this.baseTime = baseTime;
    this.timeSource = timeSource;
  }

  public static Consumer create(
      final SyncedClock clock,
      final ValueProvider baseTime,
      final SequenceChecker timeSource) {
    return new ClockSyncCallback(clock, baseTime, timeSource);
  }

  @Override
  public void accept(Object parameter) {
    // The update must be a Boolean: another type throws ClassCastException, and null throws
    // NullPointerException on unboxing.
    final boolean isSynced = (boolean) parameter;
    if (isSynced) {
      final long serverTime = (Long) baseTime.get();
      // Example: a converted time of 1,000,500 and a server time of 1,000,000 give an offset of
      // 500.
      clock.offset = timeSource.convertTime(System.currentTimeMillis()) - serverTime;
    }
  }

  private final SyncedClock clock;
  private final ValueProvider baseTime;
  private final SequenceChecker timeSource;
}
