/*
 * Builds an anonymous MediaController.Callback that forwards each of its seven callbacks, with the
 * same arguments, to the matching method of an SdkCallbackStub. The callback is returned as
 * Object, so callers need not name the platform class in their own code.
 */
package unnamed;

import android.annotation.TargetApi;
import android.media.MediaMetadata;
import android.media.session.MediaController;
import android.media.session.MediaSession;
import android.media.session.PlaybackState;
import android.os.Bundle;

import java.util.List;

/** The platform media session API of API 21, kept apart so older releases never load it. */
@TargetApi(21)
final class PlatformBridge {

    /**
     * There are no instances; only the static factory is used.
     */
    private PlatformBridge() {
    }

    /** Returns a platform controller callback that passes each update to the stub. */
    static Object createCallback(final SdkCallbackStub stub) {
        // Each call gives a new callback object, so one stub may be wrapped more than once;
        // registering it with a controller and removing it again is left to the caller.
        return new MediaController.Callback() {
            @Override
            public void onSessionDestroyed() {
                stub.onSessionDestroyed();
            }

            @Override
            public void onSessionEvent(String event, Bundle extras) {
                stub.onSessionEvent(event, extras);
            }

            @Override
            public void onPlaybackStateChanged(PlaybackState state) {
                stub.onPlaybackStateChanged(state);
            }

            @Override
            public void onMetadataChanged(MediaMetadata metadata) {
                stub.onMetadataChanged(metadata);
            }

            @Override
            public void onQueueChanged(List<MediaSession.QueueItem> queue) {
                stub.onQueueChanged(queue);
            }

            @Override
            public void onQueueTitleChanged(CharSequence title) {
                stub.onQueueTitleChanged(title);
            }

            @Override
            public void onExtrasChanged(Bundle extras) {
                stub.onExtrasChanged(extras);
            }
        };
    }
}
