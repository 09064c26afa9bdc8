/*
 * Declares the calls a media controller makes on a media session living in another process; as an
 * IInterface, it is reached through Binder. Every method can throw RemoteException when the remote
 * call fails. The interface covers playback transport, media and queue queries, volume, ratings,
 * custom commands and controller callback registration.
 */
package unnamed;

import android.app.PendingIntent;
import android.net.Uri;
import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.RatingCompat;
import android.support.v4.media.session.IMediaControllerCallback;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.ParcelableVolumeInfo;
import android.support.v4.media.session.PlaybackStateCompat;
import android.view.KeyEvent;

import java.util.List;

public interface RemoteMediaSession
        extends IInterface {
    /**
     * Adjusts the volume by one step in the given direction; the caller's package name is passed
     * so the session knows who asked.
     */
    public abstract void adjustVolume(int direction, int flags, String packageName)
            throws RemoteException;

    public abstract void cancelSession() throws RemoteException;

    public abstract void fastForward() throws RemoteException;

    public abstract Bundle getExtras() throws RemoteException;

    public abstract long getFlags() throws RemoteException;

    public abstract PendingIntent getLaunchPendingIntent() throws RemoteException;

    public abstract MediaMetadataCompat getMetadata() throws RemoteException;

    public abstract String getPackageName() throws RemoteException;

    public abstract PlaybackStateCompat getPlaybackState() throws RemoteException;

    public abstract List<MediaSessionCompat.QueueItem> getQueue() throws RemoteException;

    public abstract CharSequence getQueueTitle() throws RemoteException;

    /**
     * The rating type tells what kind of RatingCompat setRating should send.
     */
    public abstract int getRatingType() throws RemoteException;

    public abstract String getTag() throws RemoteException;

    public abstract ParcelableVolumeInfo getVolumeAttributes() throws RemoteException;

    public abstract boolean isActive() throws RemoteException;

    public abstract void next() throws RemoteException;

    public abstract void pause() throws RemoteException;

    public abstract void play() throws RemoteException;

    /**
     * The playFrom calls start playback at once, while the matching prepareFrom calls below only
     * get the item ready.
     */
    public abstract void playFromMediaId(String mediaId, Bundle bundle)
            throws RemoteException;

    public abstract void playFromSearch(String query, Bundle bundle)
            throws RemoteException;

    public abstract void playFromUri(Uri uri, Bundle bundle) throws RemoteException;

    public abstract void prepareFromMediaId(String mediaId, Bundle bundle)
            throws RemoteException;

    public abstract void prepareFromSearch(String query, Bundle bundle)
            throws RemoteException;

    public abstract void prepareFromUri(Uri uri, Bundle bundle) throws RemoteException;

    public abstract void previous() throws RemoteException;

    /**
     * Each registered callback should later be passed to unregisterCallback, or the session keeps
     * notifying it.
     */
    public abstract void registerCallback(IMediaControllerCallback callback) throws RemoteException;

    public abstract void rewind() throws RemoteException;

    public abstract void seekTo(long position) throws RemoteException;

    /**
     * The result receiver carries any reply to the command back to the caller.
     */
    public abstract void sendCommand(String command, Bundle bundle,
                                     MediaSessionCompat.ResultReceiverWrapper resultReceiver)
            throws RemoteException;

    public abstract void sendCustomAction(String action, Bundle bundle)
            throws RemoteException;

    public abstract boolean sendMediaButton(KeyEvent keyEvent) throws RemoteException;

    public abstract void setRating(RatingCompat rating) throws RemoteException;

    /**
     * Sets an absolute volume value, unlike adjustVolume, which steps it.
     */
    public abstract void setVolumeTo(int value, int flags, String packageName)
            throws RemoteException;

    /**
     * The id names an entry of the list returned by getQueue.
     */
    public abstract void skipToQueueItem(long id) throws RemoteException;

    public abstract void stop() throws RemoteException;

    public abstract void unregisterCallback(IMediaControllerCallback callback)
            throws RemoteException;
}
