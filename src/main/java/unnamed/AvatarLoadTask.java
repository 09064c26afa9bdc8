/*
 * Fetches one image over HTTP on whatever thread runs it, then posts the decoded bitmap, or null
 * on failure, to the given handler, which passes it to BasePhotoView.onImageLoaded together with
 * the task itself. The task can be cancelled from any thread through a volatile flag; the flag is
 * read on the handler's thread just before delivery, so a cancel made before the posted message
 * runs means the view hears nothing.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;

import com.lanviren.taxi.android.presentation.BasePhotoView;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads an image in the background and hands it to its view on the view's thread; a cancelled
 * task hands nothing. An image that cannot be loaded is handed as null.
 */
public class AvatarLoadTask implements Runnable {

    private static final TagLogger LOG = LoggerFactory.getLogger(AvatarLoadTask.class);
    /**
     * Used for both the connect and the read timeout, so a stalled server ends the download after
     * at most this long per phase.
     */
    private static final int TIMEOUT_MS = 15000;

    private final BasePhotoView view;
    private final URL url;
    private final Handler handler;
    /**
     * Volatile because cancel and the delivery check run on different threads.
     */
    private volatile boolean cancelled;

    public AvatarLoadTask(BasePhotoView view, URL url, Handler handler) {
        this.view = view;
        this.url = url;
        this.handler = handler;
    }

    public void cancel() {
        cancelled = true;
    }

    @Override
    public void run() {
        Bitmap bitmap = null;
        try {
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setConnectTimeout(TIMEOUT_MS);
            connection.setReadTimeout(TIMEOUT_MS);
            // The stream is closed by try-with-resources and the connection is disconnected in
            // finally, even when decoding throws.
            try (InputStream in = connection.getInputStream()) {
                bitmap = BitmapFactory.decodeStream(in);
            } finally {
                connection.disconnect();
            }
        } catch (IOException e) {
            // Only IOException is caught: the bitmap stays null and null is still delivered below.
            LOG.warn("Cannot load the image " + url, e);
        }
        // Copied into a final local so the posted lambda can capture it.
        final Bitmap result = bitmap;
        handler.post(() -> {
            // Checked on the handler's thread, so a cancel that lands before this message runs
            // drops the result.
            if (!cancelled) {
                BasePhotoView.onImageLoaded(view, AvatarLoadTask.this, result);
            }
        });
    }
}
