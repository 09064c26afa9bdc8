/*
 * Holds what the helper knows about one connected client: its callback, the root hints it
 * connected with, and its subscriptions. owner and the map are fixed at construction; connection
 * and extras are filled in afterwards, by ConnectRunnable.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.support.v4.util.Pair;

import java.util.HashMap;
import java.util.List;

/**
 * One connected media browser client. The support library keeps its own record private to its
 * package, so the helper keeps this one.
 */
class ConnectionRecord {
    /** The helper that keeps this record. */
    final MediaBrowserServiceHelper owner;
    MediaBrowserCallback connection;
    Bundle extras;
    /** Media id to the client tokens subscribed to it, each with its options. */
    final HashMap<String, List<Pair<IBinder, Bundle>>> subscriptions = new HashMap<>();

    ConnectionRecord(MediaBrowserServiceHelper owner) {
        this.owner = owner;
    }
}
