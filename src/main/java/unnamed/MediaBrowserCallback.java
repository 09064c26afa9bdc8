/*
 * Callback contract for a media browser client. It exposes its binder and receives session-ready,
 * children-loaded and disconnect notifications. Each notification may throw RemoteException, as
 * binder calls can.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;
import android.support.v4.media.MediaBrowserCompat.MediaItem;
import android.support.v4.media.session.MediaSessionCompat.Token;

import java.util.List;

public interface MediaBrowserCallback {

    IBinder asBinder();

    void onSessionReady(String callbackId, Token token, Bundle options) throws RemoteException;

    void onChildrenLoaded(String mediaId, List<MediaItem> children, Bundle options) throws RemoteException;

    void onDisconnected() throws RemoteException;
}
