/*
 * Checks the caller's binder against the owner's connections when run. An unregistered caller is
 * only logged; a registered one gets RESULT_ERROR with a null bundle. mediaId appears only in the
 * log text.
 */
package unnamed;

import android.support.v4.media.MediaBrowserServiceCompat;
import android.support.v4.os.ResultReceiver;
import android.util.Log;

/**
 * Answers a client's item request. The service loads items only through a result that its own
 * package builds, so a registered client gets the error result, as for a service that loads none.
 */
class GetItemRunnable implements Runnable {
    final MediaBrowserServiceHelper owner;
    final MediaBrowserCallback connection;
    final String mediaId;
    final ResultReceiver receiver;

    GetItemRunnable(MediaBrowserServiceHelper owner, MediaBrowserCallback connection, String mediaId,
                    ResultReceiver receiver) {
        this.owner = owner;
        this.connection = connection;
        this.mediaId = mediaId;
        this.receiver = receiver;
    }

    @Override
    public void run() {
        // The map is keyed by binder; a null entry means this client's binder is not registered.
        if (owner.connections.get(connection.asBinder()) == null) {
            Log.w("MBServiceCompat", "getMediaItem for callback that isn't registered id=" + mediaId);
        } else {
            receiver.send(MediaBrowserServiceCompat.RESULT_ERROR, null);
        }
    }
}
