/*
 * Delivers the simulator's current fix to its listener when the scheduler runs it.
 */
package unnamed;

class NotifyListenerTask implements Runnable {

  final SimulatedLocationSource owner;

  NotifyListenerTask(SimulatedLocationSource owner) {
    this.owner = owner;
  }

  @Override public void run() {
    // Fields are read when the task runs, not when it is posted, so the fix and listener are the
    // latest ones.
    final GeoFix current = owner.currentLocation;
    final PointListener listener = owner.listener;
    if (current != null && listener != null) {
      listener.onLocation(current);
    }
  }
}
