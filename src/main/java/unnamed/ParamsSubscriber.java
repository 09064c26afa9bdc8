package unnamed;

final class ParamsSubscriber implements ParamsAction {

  private final HttpLogWriter writer;

  private ParamsSubscriber(HttpLogWriter writer) {
    this.writer = writer;
  }

  public static ParamsAction create(HttpLogWriter writer) {
    return new ParamsSubscriber(writer);
  }

  /**
   * Params are emitted only when the network state delivers its log entries.
   */
  @Override public void call(MapCallback callback) {
    writer.dataSource.sendLogs(SendLogsCallback.create(writer, callback));
  }
}
