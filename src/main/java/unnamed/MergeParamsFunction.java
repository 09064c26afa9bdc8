/*
 * Report chain step: takes the error JSON, fetches the writer's parameters asynchronously, and
 * emits that same JSON object with the parameters written into it.
 */
package unnamed;

import io.reactivex.functions.Function;

final class MergeParamsFunction implements Function {

  private final HttpLogWriter writer;

  private MergeParamsFunction(HttpLogWriter writer) {
    this.writer = writer;
  }

  public static Function create(HttpLogWriter writer) {
    return new MergeParamsFunction(writer);
  }

  @Override public Object apply(Object in) {
    final org.json.JSONObject errorJson = (org.json.JSONObject) in;
    return writer.getParamsAsync().map(ParamsMerger.create(errorJson));
  }
}
