/*
 * Adapts the platform session's callbacks to a MediaCallback. Plain values such as events, titles
 * and extras pass straight through. Platform objects, which arrive typed as Object or List, are
 * wrapped first with the support library's fromPlaybackState, fromMediaMetadata and
 * fromQueueItemList.
 */
package unnamed;

import android.os.Bundle;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;

import java.util.List;

/**
 * Takes the platform session's updates (API 21 and newer) through PlatformBridge and hands them to
 * the MediaCallback as support-library objects.
 */
class SdkCallbackStub {
    private final MediaCallback callback;

    SdkCallbackStub(MediaCallback callback) {
        this.callback = callback;
    }

    void onSessionDestroyed() {
        callback.onSessionDestroyed();
    }

    void onSessionEvent(String event, Bundle extras) {
        callback.onSessionEvent(event, extras);
    }

    void onPlaybackStateChanged(Object state) {
        // The state arrives as Object, and PlaybackStateCompat.fromPlaybackState wraps it in the
        // support-library type.
        callback.onPlaybackStateChanged(PlaybackStateCompat.fromPlaybackState(state));
    }

    void onMetadataChanged(Object metadata) {
        callback.onMetadataChanged(MediaMetadataCompat.fromMediaMetadata(metadata));
    }

    void onQueueChanged(List<?> queue) {
        // Each platform queue item in the list is wrapped as a MediaSessionCompat.QueueItem before
        // being passed on.
        callback.onQueueChanged(MediaSessionCompat.QueueItem.fromQueueItemList(queue));
    }

    void onQueueTitleChanged(CharSequence title) {
        callback.onQueueTitleChanged(title);
    }

    void onExtrasChanged(Bundle extras) {
        callback.onExtrasChanged(extras);
    }
}
