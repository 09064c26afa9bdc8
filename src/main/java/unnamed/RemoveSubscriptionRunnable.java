package unnamed;

import android.os.IBinder;
import android.util.Log;

class RemoveSubscriptionRunnable implements Runnable {
   final MediaBrowserServiceHelper service;
   final MediaBrowserCallback connection;
   final String clientId;
   final IBinder token;

   RemoveSubscriptionRunnable(MediaBrowserServiceHelper service, MediaBrowserCallback connection, String clientId, IBinder token) {
      this.service = service;
      this.connection = connection;
      this.clientId = clientId;
      this.token = token;
   }

   @Override
   public void run() {
      // Resolves the client by its callback binder only when run. A callback with no registered
      // connection is logged and nothing is removed.
      IBinder b = connection.asBinder();
      ConnectionRecord connection = service.connections.get(b);
      if (connection == null) {
         Log.w("MBServiceCompat", "removeSubscription for callback that isn\'t registered id=" + clientId);
      } else if (!service.removeSubscription(clientId, connection, token)) {
         Log.w("MBServiceCompat", "removeSubscription called for " + clientId + " which is not subscribed");
      }
   }
}
