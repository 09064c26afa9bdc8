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

  /**
   * Used by flatMap: returns an observable that fetches params asynchronously and merges them into
   * this error JSON.
   */
  @Override public Object apply(Object in) {
    final JsonObject errorJson = (JsonObject) in;
    return writer.getParamsAsync().map(ParamsMerger.create(errorJson));
  }
}
