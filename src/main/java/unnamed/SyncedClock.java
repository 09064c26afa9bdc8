package unnamed;

/**
 * A clock corrected by an offset that is computed once synchronization is reported.
* */
public final class SyncedClock {

  /**
   * Without a checker no offset update is registered here, so getTime keeps using
   * System.currentTimeMillis().
   */
  public SyncedClock(final SequenceChecker sequenceChecker, final ValueProvider<Long> baseTime){
    this.baseTime = baseTime;
    if (sequenceChecker != null)
      sequenceChecker.syncUpdates().subscribe(ClockSyncCallback.create(this, baseTime, sequenceChecker));
  }


  public long getTime() {

    final long time;

    // An offset of exactly 0 counts as unsynced and falls back to wall-clock time.
    if (baseTime != null && offset != 0) {
      time = baseTime.get() + offset;
    } else {
      time = System.currentTimeMillis();
    }

    return time;
  }

  long offset;
  private final ValueProvider<Long> baseTime;
}
