/*
 * Registers a media browser connection in the helper's connection map, keyed by the connection's
 * binder, together with the extras it connected with.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;

class ConnectionRegistrar implements Runnable {
    final MediaBrowserServiceHelper owner;
    final MediaBrowserCallback connection;
    final Bundle extras;

    ConnectionRegistrar(MediaBrowserServiceHelper helper, MediaBrowserCallback connection, Bundle extras) {
        owner = helper;
        this.connection = connection;
        this.extras = extras;
    }

    @Override
    public void run() {
        // The binder is the map key, so a second registration from the same client replaces its
        // earlier record.
        IBinder binder = connection.asBinder();
        owner.connections.remove(binder);
        ConnectionRecord connectionRecord = new ConnectionRecord(owner);
        connectionRecord.connection = connection;
        connectionRecord.extras = extras;
        owner.connections.put(binder, connectionRecord);
    }
}
