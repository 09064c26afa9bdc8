/*
 * Bridges a media session's binder callbacks to MediaCallback on releases before API 21. Each
 * supported update is forwarded straight to the callback on the thread the binder call arrives on,
 * with no handler in between. Volume, repeat, shuffle, captioning and session-ready updates have
 * empty bodies, so the callback never hears them.
 */
package unnamed;

import android.os.Bundle;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.IMediaControllerCallback;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.ParcelableVolumeInfo;
import android.support.v4.media.session.PlaybackStateCompat;

import java.util.List;

/**
 * Receives a session's updates across the binder on releases before API 21 and hands them to the
 * MediaCallback. Updates the callback has no method for are dropped.
 */
class LegacyCallbackStub extends IMediaControllerCallback.Stub {
    /**
     * The receiver of every forwarded update; each supported binder method calls exactly one of
     * its methods.
     */
    private final MediaCallback callback;

    LegacyCallbackStub(MediaCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onEvent(String event, Bundle extras) {
        // A custom session event arrives as onEvent and is delivered as onSessionEvent with the
        // same name and extras.
        callback.onSessionEvent(event, extras);
    }

    @Override
    public void onSessionDestroyed() {
        // Tells the callback the session is gone; no more updates are expected after this.
        callback.onSessionDestroyed();
    }

    @Override
    public void onPlaybackStateChanged(PlaybackStateCompat state) {
        // Playback state is passed through unchanged.
        callback.onPlaybackStateChanged(state);
    }

    @Override
    public void onMetadataChanged(MediaMetadataCompat metadata) {
        // Metadata is passed through unchanged.
        callback.onMetadataChanged(metadata);
    }

    @Override
    public void onQueueChanged(List<MediaSessionCompat.QueueItem> queue) {
        // The queue list is passed as received, not copied.
        callback.onQueueChanged(queue);
    }

    @Override
    public void onQueueTitleChanged(CharSequence title) {
        // The queue title is passed through unchanged.
        callback.onQueueTitleChanged(title);
    }

    @Override
    public void onExtrasChanged(Bundle extras) {
        // Session extras are passed through unchanged.
        callback.onExtrasChanged(extras);
    }

    /**
     * Dropped: the callback has no method for volume info.
     */
    @Override
    public void onVolumeInfoChanged(ParcelableVolumeInfo info) {
    }

    /**
     * Dropped: the callback has no method for repeat mode.
     */
    @Override
    public void onRepeatModeChanged(int repeatMode) {
    }

    /**
     * Dropped: the callback has no method for this update.
     */
    @Override
    public void onShuffleModeChangedRemoved(boolean enabled) {
    }

    /**
     * Dropped: the callback has no method for captioning.
     */
    @Override
    public void onCaptioningEnabledChanged(boolean enabled) {
    }

    /**
     * Dropped: the callback has no method for shuffle mode.
     */
    @Override
    public void onShuffleModeChanged(int shuffleMode) {
    }

    /**
     * Dropped: the callback has no method for session readiness.
     */
    @Override
    public void onSessionReady() {
    }
}
