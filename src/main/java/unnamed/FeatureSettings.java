/*
 * Network state plus registration of listeners told about settings changes.
 */
package unnamed;

public interface FeatureSettings extends NetworkState {

  void addListener(SettingsListener listener);
}
