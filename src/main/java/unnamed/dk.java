package unnamed;

import android.graphics.drawable.Drawable;
import android.support.v4.graphics.drawable.DrawableCompat;

/**
 * Each method delegates straight to the matching static method on DrawableCompat, with the same
 * drawable.
 */
class dk {

    public void a(Drawable drawable, boolean mirrored) {
        DrawableCompat.setAutoMirrored(drawable, mirrored);
    }

    public boolean b(Drawable drawable) {
        return DrawableCompat.isAutoMirrored(drawable);
    }

    public Drawable c(Drawable drawable) {
        return DrawableCompat.wrap(drawable);
    }

    public int e(Drawable drawable) {
        return DrawableCompat.getAlpha(drawable);
    }

}
