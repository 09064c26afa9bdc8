/*
 * Named listener told when tracking is enabled or disabled.
 */
package unnamed;

public interface TrackerCallback {

  void onEnable();

  void onDisable();

  String getName();
}
