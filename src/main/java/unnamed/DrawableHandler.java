/*
 * Gathers the platform-dependent Drawable operations behind one interface: state and hotspot,
 * tinting, layout direction and mirroring, alpha, theming, color filter and XML inflation. Callers
 * pick the implementation for the running release and call it in place of the Drawable methods.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/** Drawable calls that differ between platform releases, one implementation per release. */
interface DrawableHandler {

    void jumpToCurrentState(Drawable drawable);

    void setHotspot(Drawable drawable, float x, float y);

    void setHotspotBounds(Drawable drawable, int left, int top, int right, int bottom);

    void setTint(Drawable drawable, int tint);

    void setTintList(Drawable drawable, ColorStateList tint);

    void setTintMode(Drawable drawable, PorterDuff.Mode tintMode);

    Drawable wrap(Drawable drawable);

    /**
     * Returns whether the drawable changed because of the new direction.
     */
    boolean setLayoutDirection(Drawable drawable, int layoutDirection);

    int getLayoutDirection(Drawable drawable);

    int getAlpha(Drawable drawable);

    boolean isAutoMirrored(Drawable drawable);

    void setAutoMirrored(Drawable drawable, boolean mirrored);

    void applyTheme(Drawable drawable, Resources.Theme t);

    boolean canApplyTheme(Drawable drawable);

    ColorFilter getColorFilter(Drawable drawable);

    /**
     * Parser and I/O failures are passed on to the caller unchanged.
     */
    void inflate(Drawable drawable, Resources r, XmlPullParser parser, AttributeSet attrs, Resources.Theme t)
            throws XmlPullParserException, IOException;
}
