package unnamed;

final class SaveAndFlushCallback implements Callback {

  private final HttpLogWriter writer;

  private SaveAndFlushCallback(HttpLogWriter writer) {
    this.writer = writer;
  }

  public static Callback create(HttpLogWriter writer) {
    return new SaveAndFlushCallback(writer);
  }

  /**
   * Receives the serialized error report, stores it, then tries sending everything.
   */
  @Override public void call(Object o) {
    final String text = (String) o;
    writer.saveAndFlush(text);
  }
}
