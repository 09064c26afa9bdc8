/*
 * Holds a remove-subscription request to run later: run() looks up the connection record for the
 * callback's binder and asks the service to drop the subscription for the media id and token. One
 * warning covers an unregistered callback and another a removal that the service reports as not
 * subscribed.
 */
package unnamed;

import android.os.IBinder;
import android.util.Log;

class RemoveSubscriptionRunnable implements Runnable {
   final MediaBrowserServiceHelper service;
   final MediaBrowserCallback connection;
   final String mediaId;
   final IBinder token;

   RemoveSubscriptionRunnable(MediaBrowserServiceHelper service, MediaBrowserCallback connection, String mediaId, IBinder token) {
      this.service = service;
      this.connection = connection;
      this.mediaId = mediaId;
      this.token = token;
   }

   @Override
   public void run() {
      IBinder binder = connection.asBinder();
      ConnectionRecord record = service.connections.get(binder);
      if (record == null) {
         Log.w("MBServiceCompat", "removeSubscription for callback that isn\'t registered id=" + mediaId);
      } else if (!service.removeSubscription(mediaId, record, token)) {
         Log.w("MBServiceCompat", "removeSubscription called for " + mediaId + " which is not subscribed");
      }
   }
}
