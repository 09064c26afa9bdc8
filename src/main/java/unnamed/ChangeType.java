/*
 * Kinds of system change passed to SettingsListener.onChanged, such as locale, timezone or
 * network.
 */
package unnamed;

public enum ChangeType {
  LOCALE,
  LOCATION_PROVIDERS,
  NETWORK_CONNECTION_CHANGED,
  TIMEZONE,
  DATE_TIME,
}
