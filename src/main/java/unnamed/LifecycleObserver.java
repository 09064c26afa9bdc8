/*
 * Receives lifecycle start and stop events.
 */
package unnamed;

public interface LifecycleObserver {
  void onStart(LifecycleEvent event);

  void onStop(LifecycleEvent event);
}
