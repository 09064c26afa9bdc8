/*
 * Holds the screen and the snapshot from construction. start runs doInBackground on AsyncTask's
 * worker. Either the result, or null on cancel, goes back to the screen together with the task
 * itself, so the screen can tell which task answered.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.AsyncTask;

import com.lanviren.taxi.passenger.presentation.PassengerConfirmBookingActivity;

/**
 * Turns a snapshot of the confirm screen into the soft backdrop of the driver-search overlay: the
 * snapshot shrunk and stretched back, which blurs it. It runs once, off the main thread, and hands
 * the backdrop to the screen.
 */
public class BitmapCaptureTask extends AsyncTask<Void, Void, Bitmap> {

    /**
     * Example: a 1080×1920 snapshot shrinks to 135×240 before being stretched back; a larger
     * factor gives a softer backdrop.
     */
    private static final int SCALE = 8;

    private final PassengerConfirmBookingActivity activity;
    private final Bitmap snapshot;

    public BitmapCaptureTask(PassengerConfirmBookingActivity activity, Bitmap snapshot) {
        this.activity = activity;
        this.snapshot = snapshot;
    }

    /**
     * Starts the task unless it has started already.
     */
    public void start() {
        // An AsyncTask may execute only once and throws on a second execute, so repeat calls to
        // start are ignored.
        if (getStatus() == Status.PENDING) {
            execute();
        }
    }

    @Override
    protected Bitmap doInBackground(Void... nothing) {
        // max(1, …) keeps a snapshot narrower or shorter than 8 pixels from getting a zero size,
        // which createScaledBitmap rejects; for example, a width of 5 gives 0 and becomes 1.
        int width = Math.max(1, snapshot.getWidth() / SCALE);
        int height = Math.max(1, snapshot.getHeight() / SCALE);
        Bitmap small = Bitmap.createScaledBitmap(snapshot, width, height, true);
        return Bitmap.createScaledBitmap(small, snapshot.getWidth(), snapshot.getHeight(), true);
    }

    @Override
    protected void onPostExecute(Bitmap backdrop) {
        activity.onBackgroundCaptured(this, backdrop);
    }

    @Override
    protected void onCancelled(Bitmap backdrop) {
        // Cancelling still answers the screen, with null instead of a backdrop, so the screen
        // hears back either way.
        activity.onBackgroundCaptured(this, null);
    }
}
