/*
 * Completes the parameter Single. It turns the delivered log entries into a key-sorted map, adds
 * the shared parameters, bundle id and buffered taxi log, and emits the result.
 */
package unnamed;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import io.reactivex.SingleEmitter;

final class SendLogsCallback implements Consumer {

  private final HttpLogWriter writer;
  private final SingleEmitter callback;

  private SendLogsCallback(HttpLogWriter writer, SingleEmitter callback) {
    this.writer = writer;
    this.callback = callback;
  }

  public static Consumer create(HttpLogWriter writer, SingleEmitter callback) {
    return new SendLogsCallback(writer, callback);
  }

  @Override public void accept(Object logs) {
    final List<LogEntry> events = (List<LogEntry>) logs;
    final Map<String, String> queryLogs = new TreeMap<String, String>(StringComparator.getInstance());
    // A null list still yields the fixed parameters.
    if (events != null) {
      for (final LogEntry log : events) {
        queryLogs.put(log.key, log.value);
      }
    }
    // Later puts win. ParamsFactory values replace log entries with the same key, and BUNDLE and
    // TAXI_LOG then replace both.
    queryLogs.putAll(ParamsFactory.create());
    queryLogs.put("BUNDLE", writer.bundleId);
    queryLogs.put("TAXI_LOG", writer.taxiLog.toString());
    callback.onSuccess(queryLogs);
  }
}
