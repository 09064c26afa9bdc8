/*
 * Connectivity and location-setting queries, plus asynchronous delivery of log entries to a
 * callback.
 */
package unnamed;

import java.util.List;

public interface NetworkState {

  boolean isOnline();

  boolean isMetered();

  boolean isWifi();

  void sendLogs(Consumer<List<LogEntry>> callback);

  boolean isNetworkAvailable();

  boolean isLocationEnabled();
}
