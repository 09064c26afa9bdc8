/*
 * Told which kind of settings change happened.
 */
package unnamed;

public interface SettingsListener {
  void onChanged(ChangeType change);
}
