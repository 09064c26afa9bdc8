package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.support.v4.media.MediaBrowserServiceCompat;
import android.support.v4.os.ResultReceiver;
import android.text.TextUtils;

/**
 * Turns each browser request into a runnable passed to service.d.a.
 */
public class MediaBrowserServiceHelper {
    final MediaBrowserServiceCompat service;

    MediaBrowserServiceHelper(MediaBrowserServiceCompat service) {
        this.service = service;
    }

    public void connect(String pkg, int uid, Bundle rootHints, MediaBrowserCallback callbacks) {
        // A package and uid pair that service.a rejects throws here and queues nothing.
        if (service.a(pkg, uid)) {
            service.d.a(new ConnectRunnable(this, callbacks, pkg, rootHints, uid));
        } else {
            throw new IllegalArgumentException("Package/uid mismatch: uid=" + uid
                    + " package=" + pkg);
        }
    }

    public void disconnect(MediaBrowserCallback callbacks) {
        service.d.a(new DisconnectRunnable(this, callbacks));
    }

    public void addSubscription(String id, IBinder token, Bundle options,
                                MediaBrowserCallback callbacks) {
        service.d.a(new AddSubscriptionRunnable(this, callbacks, id, token, options));
    }

    public void removeSubscription(String id, IBinder token, MediaBrowserCallback callbacks) {
        service.d.a(new RemoveSubscriptionRunnable(this, callbacks, id, token));
    }

    public void getMediaItem(final String mediaId, ResultReceiver cb,
                             MediaBrowserCallback callbacks) {
        // An empty mediaId or a null cb drops the request, and no result is sent.
        if (!TextUtils.isEmpty(mediaId) && cb != null) {
            service.d.a(new GetItemRunnable(this, callbacks, mediaId, cb));
        }
    }

    public void registerConnection(MediaBrowserCallback callbacks, Bundle extras) {
        service.d.a(new ConnectionRegistrar(this, callbacks, extras));
    }

    public void removeConnection(MediaBrowserCallback callbacks) {
        service.d.a(new ConnectionRemover(this, callbacks));
    }
}
