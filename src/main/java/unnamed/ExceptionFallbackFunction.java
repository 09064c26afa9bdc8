/*
 * Error step of HttpLogWriter's report chain. A JSONException raised while the report JSON is
 * built becomes a hand-built JSON string. That string carries the failure's message and stack
 * trace, plus the stack trace of the throwable that was originally logged. Any other error passes
 * on unchanged.
 */
package unnamed;

import io.reactivex.Single;
import io.reactivex.functions.Function;

final class ExceptionFallbackFunction implements Function {

  private final HttpLogWriter writer;
  private final Throwable exception;

  private ExceptionFallbackFunction(HttpLogWriter writer, Throwable exception) {
    this.writer = writer;
    this.exception = exception;
  }

  public static Function create(HttpLogWriter writer, Throwable exception) {
    return new ExceptionFallbackFunction(writer, exception);
  }

  @Override public Object apply(Object in) {
    final Throwable ex = (Throwable) in;
    final Single<String> result;
    if (ex instanceof org.json.JSONException) {
      // The logged cause may be null. escapeJson passes null through, and string concatenation
      // then writes the text null into the JSON.
      final String originalStackTrace = exception != null ? Throwables.getStackTraceString(exception) : null;
      final String exceptionStackTrace = Throwables.getStackTraceString(ex);
      result = Single.just("{\"EXCEPTION\":\"JSONException\",\"TEXT\":\"Error occurred in HttpLogWriter while creating json.\",\"MESSAGE\":\"" +
          writer.escapeJson(ex.getMessage()) +
          "\",\"STACK_TRACE\":\"" +
          writer.escapeJson(exceptionStackTrace) +
          "\",\"ORIGINAL_STACK_TRACE\":\"" +
          writer.escapeJson(originalStackTrace) +
          "\"}");
    } else {
      // Other errors are re-emitted as errors, so the success consumer that stores reports never
      // receives them.
      result = Single.error(ex);
    }
    return result;
  }
}
