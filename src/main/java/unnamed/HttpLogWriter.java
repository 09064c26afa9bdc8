package unnamed;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;
import io.reactivex.Single;

/**
 * This class is used to send logs to server. All taxi logs are appended to error log.
 * Errors are stored locally until they are sent.
 */
public class HttpLogWriter implements Logger {

  //region const
  private static final String TAXI_LOG = "TAXI_LOG";
  private static final String KEYS = "ErrorLogKeys";
  private static final String PREFIX = "ErrorLog_";
  private static final String BUNDLE = "BUNDLE";
  //endregion

  final NetworkState networkState;
  String logUrl;
  LinkedList<String> sentKeys;
  final LogBuffer taxiLog;
  final String bundleId;

  private HttpClient sender;
  private final String appName;
  private final KeyValueStore storage;
  private LinkedList<String> pendingKeys;
  private final Reader<Void> voidReader = NullReader.getInstance();

  public HttpLogWriter(HttpClient sender, NetworkState networkState, KeyValueStore storage, String appName,
      String bundleId) {
    this.sender = sender;
    this.networkState = networkState;
    this.storage = storage;
    this.appName = appName;
    this.bundleId = bundleId;
    this.sentKeys = new LinkedList<>();
    taxiLog = new LogBuffer();
    pendingKeys = loadPendingKeys();
    AppEvent.getBus().register(UrlConfigCallback.create(this));
  }

  /**
   * Logs message into the log buffer. Log messages are sent along with error reports.
   *
   * @param message text string which should describe event which which you want to log
   */
  @Override public void log(String message) {
    taxiLog.add(message);
  }

  /**
   * Saves error and tries to send all errors from storage to server.
   *
   * @param text string which should describe error
   */
  public void saveAndFlush(String text) {
    storeError(text);
    flush();
  }

  /**
   * Builds an error report, saves it and tries to send all stored errors to server.
   *
   * @param text string which should describe error
   * @param cause error that was happened
   */
  @Override public void logError(String tag, String text, Throwable cause) {
    createRequest(tag, text, cause).subscribe(SaveAndFlushCallback.create(this));
  }

  /**
   * Flushes errors to server. If error is successfully sent it removes the error from errors storage.
   */
  @Override public void flush() {
    // Without a sender, a log URL or network nothing is sent; errors stay stored for a later flush.
    if (sender != null && logUrl != null && networkState.isNetworkAvailable()) {
      // Iterates a copy because removeKey changes pendingKeys during this loop.
      final LinkedList<String> keys = (LinkedList<String>) pendingKeys.clone();
      for (final String key : keys) {
        final String errorString = storage.get(key);
        if (errorString != null) {
          // A key stays in sentKeys while its request is in flight, so repeated flushes post it
          // only once.
          if (!sentKeys.contains(key)) {
            sentKeys.add(key);
            sender.post(logUrl + appName, errorString, voidReader).enqueue(SendResultCallback.create(this, key));
          }
        } else {
          // A listed key with no stored text is dropped from the index.
          removeKey(key);
        }
      }
    }
  }

  /**
   * Removes the key from memory, its stored text and the comma-separated index. For example,
   * removing ErrorLog_2 from "ErrorLog_1,ErrorLog_2" leaves "ErrorLog_1". Removing the last key
   * stores null as the index.
   */
  final void removeKey(String key) {
    pendingKeys.remove(key);
    storage.remove(key);
    final String keys = storage.get(KEYS);
    if (keys != null) {
      StringBuilder newKeysBuilder = null;
      for (final String itKey : keys.split(",")) {
        if (!itKey.equals(key)) {
          if (newKeysBuilder != null) {
            newKeysBuilder.append(',').append(itKey);
          } else {
            newKeysBuilder = new StringBuilder(itKey);
          }
        }
      }
      final String newKeys = newKeysBuilder != null ? newKeysBuilder.toString() : null;
      storage.put(KEYS, newKeys);
    }
  }

  /**
   * Creates params that should be sent to the server alongside the error.
   *
   * @return params that should be send to the server with error
   */
  public Map<String, String> getParams() {
    // BUNDLE and TAXI_LOG replace any same-named factory params.
    final HashMap<String, String> params = ParamsFactory.create();
    params.put(BUNDLE, bundleId);
    params.put(TAXI_LOG, taxiLog.toString());
    return params;
  }

  /**
   * The index is one comma-separated string; a missing index means no pending errors.
   */
  private LinkedList<String> loadPendingKeys() {
    final String keysString = storage.get(KEYS);
    final LinkedList<String> keys = new LinkedList<>();
    if (keysString != null) {
      Collections.addAll(keys, keysString.split(","));
    }
    return keys;
  }

  private void storeError(String text) {
    // Two errors stored in the same millisecond share one key, and the later text replaces the
    // earlier.
    final String key = PREFIX + System.currentTimeMillis();
    storage.put(key, text);
    final String keysString = storage.get(KEYS);
    final String newKeys = keysString != null ? keysString + "," + key : key;
    storage.put(KEYS, newKeys);
    pendingKeys.add(key);
  }

  private Single<String> createRequest(String tag, String text, Throwable cause) {
    // Builds the error JSON, merges in async params, then serializes it. JSON failures become a
    // fallback report; other errors propagate.
    return Single.fromCallable(BuildLogCallable.create(tag, text, cause)).flatMap(MergeParamsFunction.create(this))
        .map(ToStringFunction.getInstance())
        .onErrorResumeNext(ExceptionFallbackFunction.create(this, cause));
  }

  final Single<Map<String, String>> getParamsAsync() {
    return Single.create(ParamsSubscriber.create(this));
  }

  /**
   * Backslashes are escaped first so the ones added later are not doubled: a"b becomes a\"b. Null
   * is returned as null.
   */
  final String escapeJson(String json) {
    return json != null
        ? json.replace("\\", "\\\\").replace("\"", "\\\"").replace("\n", "\\n").replace("\r", "\\r").replace("\t", "\\t")
        : json;
  }
}
