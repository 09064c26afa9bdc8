package unnamed;

/**
 * Logger interface.
 */
@SuppressWarnings("WeakerAccess")
public interface Logger {

  /**
   * Stores log message for later use.
   */
  void log(String message);

  /**
   * Stores error message and sends it to log server.
   */
  void logError(String tag, String text, Throwable e);

  /**
   * Sends all stored errors to the log server if it can be reached.
   */
  void flush();
}
