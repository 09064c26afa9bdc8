package unnamed;

import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.support.v4.media.MediaBrowserCompatUtils;
import android.support.v4.media.MediaBrowserServiceCompat;
import android.support.v4.os.ResultReceiver;
import android.support.v4.util.Pair;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Turns each browser request into a runnable run on the main thread.
 */
public class MediaBrowserServiceHelper {
    final MediaBrowserServiceCompat service;
    /** The connected clients, keyed by their callback binder; read and written on the main thread. */
    final Map<IBinder, ConnectionRecord> connections = new HashMap<>();
    private final Handler handler = new Handler(Looper.getMainLooper());

    MediaBrowserServiceHelper(MediaBrowserServiceCompat service) {
        this.service = service;
    }

    public void connect(String pkg, int uid, Bundle rootHints, MediaBrowserCallback callbacks) {
        // A package and uid pair that isValidPackage rejects throws here and queues nothing.
        if (isValidPackage(pkg, uid)) {
            post(new ConnectRunnable(this, callbacks, pkg, rootHints, uid));
        } else {
            throw new IllegalArgumentException("Package/uid mismatch: uid=" + uid
                    + " package=" + pkg);
        }
    }

    public void disconnect(MediaBrowserCallback callbacks) {
        post(new ConnectionRemover(this, callbacks));
    }

    public void addSubscription(String id, IBinder token, Bundle options,
                                MediaBrowserCallback callbacks) {
        post(new AddSubscriptionRunnable(this, callbacks, id, token, options));
    }

    public void removeSubscription(String id, IBinder token, MediaBrowserCallback callbacks) {
        post(new RemoveSubscriptionRunnable(this, callbacks, id, token));
    }

    public void getMediaItem(final String mediaId, ResultReceiver cb,
                             MediaBrowserCallback callbacks) {
        // An empty mediaId or a null cb drops the request, and no result is sent.
        if (!TextUtils.isEmpty(mediaId) && cb != null) {
            post(new GetItemRunnable(this, callbacks, mediaId, cb));
        }
    }

    public void registerConnection(MediaBrowserCallback callbacks, Bundle extras) {
        post(new ConnectionRegistrar(this, callbacks, extras));
    }

    public void removeConnection(MediaBrowserCallback callbacks) {
        post(new ConnectionRemover(this, callbacks));
    }

    /** Runs the request now when on the main thread, else posts it there. */
    void post(Runnable request) {
        if (Looper.myLooper() == handler.getLooper()) {
            request.run();
        } else {
            handler.post(request);
        }
    }

    /** True when the package belongs to the calling uid. */
    boolean isValidPackage(String pkg, int uid) {
        String[] packages = pkg == null ? null : service.getPackageManager().getPackagesForUid(uid);
        if (packages != null) {
            for (String candidate : packages) {
                if (candidate.equals(pkg)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Records the subscription of one client token to a media id and tells the service. */
    void addSubscription(String id, ConnectionRecord connection, IBinder token, Bundle options) {
        List<Pair<IBinder, Bundle>> subscribers = connection.subscriptions.get(id);
        if (subscribers == null) {
            subscribers = new ArrayList<>();
            connection.subscriptions.put(id, subscribers);
        }
        for (Pair<IBinder, Bundle> subscriber : subscribers) {
            if (subscriber.first == token && MediaBrowserCompatUtils.areSameOptions(options, subscriber.second)) {
                return;
            }
        }
        subscribers.add(new Pair<>(token, options));
        service.onSubscribe(id, options);
    }

    /**
     * Drops the subscription of one client token (all of the id's when the token is null); false
     * when there was none.
     */
    boolean removeSubscription(String id, ConnectionRecord connection, IBinder token) {
        boolean removed = false;
        List<Pair<IBinder, Bundle>> subscribers = connection.subscriptions.get(id);
        if (token == null) {
            removed = connection.subscriptions.remove(id) != null;
        } else if (subscribers != null) {
            for (Iterator<Pair<IBinder, Bundle>> it = subscribers.iterator(); it.hasNext(); ) {
                if (it.next().first == token) {
                    it.remove();
                    removed = true;
                }
            }
            if (subscribers.isEmpty()) {
                connection.subscriptions.remove(id);
            }
        }
        if (removed) {
            service.onUnsubscribe(id);
        }
        return removed;
    }
}
