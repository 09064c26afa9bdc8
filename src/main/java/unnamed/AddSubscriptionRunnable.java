package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;

/**
 * Resolves the client by its callback binder only when run. A callback with no registered
 * connection is logged and nothing is added.
 */
class AddSubscriptionRunnable implements Runnable {
   final MediaBrowserServiceHelper service;
   final MediaBrowserCallback connection;
   final String clientId;
   final IBinder token;
   final Bundle options;

   AddSubscriptionRunnable(MediaBrowserServiceHelper service, MediaBrowserCallback connection, String clientId, IBinder token, Bundle options) {
      this.service = service;
      this.connection = connection;
      this.clientId = clientId;
      this.token = token;
      this.options = options;
   }

   @Override
   public void run() {
      // Connections are keyed by the callback's binder, not by the wrapper object.
      IBinder b = connection.asBinder();
      ConnectionRecord connection = service.connections.get(b);
      if (connection == null) {
         Log.w("MBServiceCompat", "addSubscription for callback that isn\'t registered id=" + clientId);
      } else {
         service.addSubscription(clientId, connection, token, options);
      }
   }
}
