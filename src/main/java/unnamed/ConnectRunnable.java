/*
 * Connects one media browser client for the helper: it drops any record for the client's binder,
 * asks the service for a root, and then either records the client and sends it the session token
 * or tells it it is disconnected. The helper's connections map is keyed by the client's binder, so
 * a client that connects again replaces its old record.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;
import android.support.v4.media.MediaBrowserServiceCompat;
import android.util.Log;

/**
 * Asks the service for the client's root. With a root the client is recorded and told the session
 * is ready; without one it is told it is disconnected.
 */
class ConnectRunnable implements Runnable {
    final MediaBrowserServiceHelper owner;
    final MediaBrowserCallback connection;
    final String pkg;
    final Bundle rootHints;
    final int uid;

    ConnectRunnable(MediaBrowserServiceHelper owner, MediaBrowserCallback connection, String pkg,
                    Bundle rootHints, int uid) {
        this.owner = owner;
        this.connection = connection;
        this.pkg = pkg;
        this.rootHints = rootHints;
        this.uid = uid;
    }

    @Override
    public void run() {
        IBinder binder = connection.asBinder();
        // Removed before onGetRoot, so a reconnecting client keeps no old record, even when it now
        // gets no root.
        owner.connections.remove(binder);
        MediaBrowserServiceCompat.BrowserRoot root = owner.service.onGetRoot(pkg, uid, rootHints);
        try {
            if (root == null) {
                Log.i("MBServiceCompat", "No root for client " + pkg);
                connection.onDisconnected();
                return;
            }
            ConnectionRecord record = new ConnectionRecord(owner);
            record.connection = connection;
            record.extras = rootHints;
            // Stored before onSessionReady; a RemoteException from either callback removes it
            // again, so no record is left for a client that could not be reached.
            owner.connections.put(binder, record);
            connection.onSessionReady(root.getRootId(), owner.service.getSessionToken(), root.getExtras());
        } catch (RemoteException e) {
            Log.w("MBServiceCompat", "Calling onConnect() failed. Dropping client. pkg=" + pkg);
            owner.connections.remove(binder);
        }
    }
}
