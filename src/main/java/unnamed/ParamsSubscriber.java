/*
 * Source of the report parameters. On subscription it asks the writer's network state for log
 * entries, and SendLogsCallback later completes the Single with the merged map.
 */
package unnamed;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

final class ParamsSubscriber implements SingleOnSubscribe {

  private final HttpLogWriter writer;

  private ParamsSubscriber(HttpLogWriter writer) {
    this.writer = writer;
  }

  public static SingleOnSubscribe create(HttpLogWriter writer) {
    return new ParamsSubscriber(writer);
  }

  @Override public void subscribe(SingleEmitter callback) {
    writer.networkState.sendLogs(SendLogsCallback.create(writer, callback));
  }
}
