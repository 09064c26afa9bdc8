/*
 * Drops the helper's connection record keyed by the given connection's binder, undoing what
 * ConnectionRegistrar adds.
 */
package unnamed;

import android.os.IBinder;

class ConnectionRemover implements Runnable {
    final MediaBrowserServiceHelper owner;
    final MediaBrowserCallback connection;

    ConnectionRemover(MediaBrowserServiceHelper helper, MediaBrowserCallback connection) {
        this.owner = helper;
        this.connection = connection;
    }

    @Override
    public void run() {
        IBinder binder = connection.asBinder();
        owner.connections.remove(binder);
    }
}
