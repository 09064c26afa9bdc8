package unnamed;

import android.annotation.TargetApi;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.support.v4.graphics.drawable.TintAwareDrawable;
import android.util.AttributeSet;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/** Provides tinting for drawables that support it. */
@TargetApi(9)
class DrawableTintHelper {

    /** Sets the tint color if the drawable supports tinting. */
    public static void setTint(Drawable drawable, int color) {
        // Does nothing for drawables without tint support; pass them through wrap() first.
        if (drawable instanceof TintAwareDrawable) {
            ((TintAwareDrawable) drawable).setTint(color);
        }
    }

    /** Sets the tint color list if the drawable supports tinting. */
    public static void setTintList(Drawable drawable, ColorStateList tint) {
        if (drawable instanceof TintAwareDrawable) {
            ((TintAwareDrawable) drawable).setTintList(tint);
        }
    }

    /** Sets the tint blending mode if the drawable supports tinting. */
    public static void setTintMode(Drawable drawable, PorterDuff.Mode tintMode) {
        if (drawable instanceof TintAwareDrawable) {
            ((TintAwareDrawable) drawable).setTintMode(tintMode);
        }
    }

    /** Wraps drawables that do not support tinting; others are returned as they are. */
    public static Drawable wrap(Drawable drawable) {
        // Tintable drawables come back as the same instance.
        if (drawable instanceof TintAwareDrawable) return drawable;
        // Below API 23 each call creates a new wrapper, so wrapping the same drawable twice gives two wrappers.
        return DrawableCompat.wrap(drawable);
    }

    public static void inflate(Drawable drawable, Resources r, XmlPullParser parser,
            AttributeSet attrs, Resources.Theme t) throws XmlPullParserException, IOException {
        drawable.inflate(r, parser, attrs);
    }

}
