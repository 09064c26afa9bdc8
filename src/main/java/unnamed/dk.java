package unnamed;

import android.graphics.drawable.Drawable;

/**
 * Each override delegates straight to the matching static method on dr, with the same drawable.
 */
class dk extends dj {

    @Override
    public void a(Drawable drawable, boolean mirrored) {
        dr.a(drawable, mirrored);
    }

    @Override
    public boolean b(Drawable drawable) {
        return dr.a(drawable);
    }

    @Override
    public Drawable c(Drawable drawable) {
        return dr.b(drawable);
    }

    @Override
    public int e(Drawable drawable) {
        return dr.c(drawable);
    }

}
