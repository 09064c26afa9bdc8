/*
 * Bus subscriber registered by each HttpLogWriter. On every AppEvent it sets the log URL to the
 * resolved api/log/ address and flushes, so reports saved before configuration get sent.
 */
package unnamed;

import io.reactivex.functions.Consumer;

final class UrlConfigCallback implements Consumer {

  private final HttpLogWriter writer;

  private UrlConfigCallback(HttpLogWriter writer) {
    this.writer = writer;
  }

  public static Consumer create(HttpLogWriter writer) {
    return new UrlConfigCallback(writer);
  }

  @Override public void accept(Object o) {
    final AppEvent config = (AppEvent) o;
    writer.logUrl = config.resolveUrl("api/log/");
    writer.flush();
  }
}
