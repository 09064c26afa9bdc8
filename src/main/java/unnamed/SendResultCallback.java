/*
 * Handles one upload result. On success the report leaves storage and the pending list. Either way
 * its key leaves sentKeys, so a failed report is posted again on the next flush.
 */
package unnamed;

final class SendResultCallback implements MaybeConsumer {

  private final HttpLogWriter writer;
  private final String key;

  private SendResultCallback(HttpLogWriter writer, String key) {
    this.writer = writer;
    this.key = key;
  }

  public static MaybeConsumer create(HttpLogWriter writer, String key) {
    return new SendResultCallback(writer, key);
  }

  @Override public void onResult(Maybe maybe) {
    if (maybe.isSuccess()) {
      writer.removeKey(key);
    }
    writer.sentKeys.remove(key);
  }
}
