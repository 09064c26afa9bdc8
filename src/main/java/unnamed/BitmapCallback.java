package unnamed;

import android.graphics.Bitmap;

/**
 * Hears that a view shows another image.
 */
public interface BitmapCallback {

    /**
     * @param bitmap the image now shown, or null when none is
     */
    void onBitmapChanged(Bitmap bitmap);
}
