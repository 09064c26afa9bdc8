package unnamed;

import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;

import java.util.List;

/**
 * Receives updates from a media session. Override the methods for each type of update
 * that should be handled.
 */
public abstract class MediaCallback implements IBinder.DeathRecipient {
    /**
     * Set once in the constructor and never reassigned. Which stub type it holds depends on the
     * SDK level at construction.
     */
    private final Object platformStub;
    MediaCallbackHandler handler;
    public boolean active;
    boolean dead = false;

    public MediaCallback() {
        // API 21 and newer go through PlatformBridge, and older releases use LegacyCallbackStub.
        // The check runs once, so one instance never switches paths.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // This instance is handed out before any subclass constructor body runs, so subclass
            // fields are still unset if the stub calls back now.
            platformStub = PlatformBridge.createCallback(new SdkCallbackStub(this));
        } else {
            platformStub = new LegacyCallbackStub(this);
        }
    }

    /**
     * Override to handle the session being destroyed.
     */
    public void onSessionDestroyed() {
    }

    /**
     * Override to handle custom events sent by the session.
     *
     * @param event The event from the session.
     * @param extras Parameters for the event.
     */
    public void onSessionEvent(String event, Bundle extras) {
    }

    /**
     * Override to handle changes in playback state.
     *
     * @param state The new playback state of the session
     */
    public void onPlaybackStateChanged(PlaybackStateCompat state) {
    }

    /**
     * Override to handle changes to the current metadata.
     *
     * @param metadata The current metadata for the session.
     */
    public void onMetadataChanged(MediaMetadataCompat metadata) {
    }

    /**
     * Override to handle changes to items in the queue.
     *
     * @param queue The items in the current play queue.
     */
    public void onQueueChanged(List<MediaSessionCompat.QueueItem> queue) {
    }

    /**
     * Override to handle changes to the queue title.
     *
     * @param title The title of the play queue.
     */
    public void onQueueTitleChanged(CharSequence title) {
    }

    /**
     * Override to handle changes to the session extras.
     *
     * @param extras The extras of the session.
     */
    public void onExtrasChanged(Bundle extras) {
    }

    /**
     * Override to handle changes in the session info.
     *
     * @param sessionInfo The current info for the session
     */
    public void onInfoChanged(MediaControllerCompat.PlaybackInfo sessionInfo) {
    }
}
