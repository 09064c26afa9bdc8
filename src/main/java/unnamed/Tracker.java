/*
 * Registers and unregisters TrackerCallback listeners.
 */
package unnamed;

public interface Tracker {
  void addListener(final TrackerCallback callback);

  void removeListener(final TrackerCallback callback);
}
