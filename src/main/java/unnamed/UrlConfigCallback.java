package unnamed;

final class UrlConfigCallback implements Callback {

  private final HttpLogWriter writer;

  private UrlConfigCallback(HttpLogWriter writer) {
    this.writer = writer;
  }

  public static Callback create(HttpLogWriter writer) {
    return new UrlConfigCallback(writer);
  }

  /**
   * Each new config replaces the log URL and immediately retries stored errors against it.
   */
  @Override public void call(Object o) {
    final AppEvent config = (AppEvent) o;
    writer.logUrl = config.resolveUrl("api/log/");
    writer.flush();
  }
}
