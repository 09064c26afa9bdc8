/*
 * Gives these compat calls an instance to go through, so a caller holds an object rather than
 * calling static methods.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.support.v4.graphics.drawable.DrawableCompat;

/**
 * Each method delegates straight to the matching static method on DrawableCompat, with the same
 * drawable.
 */
class DrawableCompatDelegate {

    public void setAutoMirrored(Drawable drawable, boolean mirrored) {
        DrawableCompat.setAutoMirrored(drawable, mirrored);
    }

    public boolean isAutoMirrored(Drawable drawable) {
        return DrawableCompat.isAutoMirrored(drawable);
    }

    public Drawable wrap(Drawable drawable) {
        // The returned drawable may be a different object from the one passed in, and tinting must
        // then go through the returned one.
        return DrawableCompat.wrap(drawable);
    }

    public int getAlpha(Drawable drawable) {
        return DrawableCompat.getAlpha(drawable);
    }

}
