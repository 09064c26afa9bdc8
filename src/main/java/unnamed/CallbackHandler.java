package unnamed;

import android.os.Handler;

/** Handler whose pending callbacks and messages can all be removed at once.
 */
public class CallbackHandler extends Handler implements MessageScheduler {

  /**
   * A null token makes Handler remove every pending callback and message.
   */
  @Override
  public void flush() {
    removeCallbacksAndMessages(null);
  }

}
