/*
 * Final consumer of a built report: takes the JSON string, stores it under a new key and starts
 * sending all stored reports.
 */
package unnamed;

import io.reactivex.functions.Consumer;

final class SaveAndFlushCallback implements Consumer {

  private final HttpLogWriter writer;

  private SaveAndFlushCallback(HttpLogWriter writer) {
    this.writer = writer;
  }

  public static Consumer create(HttpLogWriter writer) {
    return new SaveAndFlushCallback(writer);
  }

  @Override public void accept(Object o) {
    final String text = (String) o;
    writer.saveAndFlush(text);
  }
}
