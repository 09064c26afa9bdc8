package unnamed;

import java.util.concurrent.Callable;

final class BuildLogCallable implements Callable {

  //region const
  private static final String TEXT = "TEXT";
  private static final String TAG = "TAG";
  private static final String CAUSE = "CAUSE";
  private static final String STACK_TRACE = "STACK_TRACE";
  //endregion
  private final Throwable cause;
  private final String tag;
  private final String text;

  private BuildLogCallable(String tag, String text, Throwable cause) {
    this.tag = tag;
    this.text = text;
    this.cause = cause;
  }

  public static Callable create(String tag, String text, Throwable cause) {
    return new BuildLogCallable(tag, text, cause);
  }

  /**
   * TAG is always written, even when null; TEXT only when present. CAUSE and STACK_TRACE are added
   * together. A JSONException from put reaches ExceptionFallbackFunction.
   */
  @Override public Object call() throws org.json.JSONException {
    final org.json.JSONObject error = new org.json.JSONObject();
    error.put(TAG, tag);
    if (text != null) {
      error.put(TEXT, text);
    }
    if (cause != null) {
      error.put(CAUSE, cause);
      error.put(STACK_TRACE, Throwables.getStackTraceString(cause));
    }
    return error;
  }
}
