/*
 * Holds an add-subscription request to run later: run() looks up the connection record registered
 * under the callback's binder and hands it the media id, token and options. When no record is
 * registered it logs a warning and does nothing.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;

class AddSubscriptionRunnable implements Runnable {
   final MediaBrowserServiceHelper service;
   final MediaBrowserCallback connection;
   final String mediaId;
   final IBinder token;
   final Bundle options;

   AddSubscriptionRunnable(MediaBrowserServiceHelper service, MediaBrowserCallback connection, String mediaId, IBinder token, Bundle options) {
      this.service = service;
      this.connection = connection;
      this.mediaId = mediaId;
      this.token = token;
      this.options = options;
   }

   @Override
   public void run() {
      IBinder binder = connection.asBinder();
      // Records are keyed by the callback's binder, so the lookup finds only callbacks registered
      // before this runs.
      ConnectionRecord record = service.connections.get(binder);
      if (record == null) {
         Log.w("MBServiceCompat", "addSubscription for callback that isn\'t registered id=" + mediaId);
      } else {
         service.addSubscription(mediaId, record, token, options);
      }
   }
}
