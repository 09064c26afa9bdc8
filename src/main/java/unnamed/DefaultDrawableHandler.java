/*
 * Implements DrawableHandler by passing tinting, wrapping and XML inflation to DrawableTintHelper.
 * Every other operation does nothing or returns a fixed value.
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

class DefaultDrawableHandler implements DrawableHandler {
    DefaultDrawableHandler() {
    }

    /**
     * Does nothing; the drawable's state is left exactly as it was.
     */
    @Override
	public void jumpToCurrentState(Drawable drawable) {
    }

    /**
     * Hotspot position and hotspot bounds are both ignored.
     */
    @Override
	public void setHotspot(Drawable drawable, float x, float y) {
    }

    @Override
	public void setHotspotBounds(Drawable drawable, int left, int top, int right, int bottom) {
    }

    @Override
	public void setTint(Drawable drawable, int tint) {
        DrawableTintHelper.setTint(drawable, tint);
    }

    @Override
	public void setTintList(Drawable drawable, ColorStateList tint) {
        DrawableTintHelper.setTintList(drawable, tint);
    }

    @Override
	public void setTintMode(Drawable drawable, PorterDuff.Mode tintMode) {
        DrawableTintHelper.setTintMode(drawable, tintMode);
    }

    @Override
	public Drawable wrap(Drawable drawable) {
        return DrawableTintHelper.wrap(drawable);
    }

    /**
     * Always returns false and leaves the drawable untouched.
     */
    @Override
	public boolean setLayoutDirection(Drawable drawable, int layoutDirection) {
        return false;
    }

    /**
     * Returns 0 whatever the drawable's actual direction is.
     */
    @Override
	public int getLayoutDirection(Drawable drawable) {
        return 0;
    }

    /**
     * Returns 0 regardless of the drawable's alpha, so alpha cannot be read through this handler.
     */
    @Override
	public int getAlpha(Drawable drawable) {
        return 0;
    }

    @Override
	public boolean isAutoMirrored(Drawable drawable) {
        return false;
    }

    @Override
	public void setAutoMirrored(Drawable drawable, boolean mirrored) {
    }

    /**
     * Themes are never applied here, which matches canApplyTheme always returning false.
     */
    @Override
	public void applyTheme(Drawable drawable, Resources.Theme t) {
    }

    @Override
	public boolean canApplyTheme(Drawable drawable) {
        return false;
    }

    /**
     * Returns null even if a filter has been set on the drawable.
     */
    @Override
	public ColorFilter getColorFilter(Drawable drawable) {
        return null;
    }

    /**
     * Parser and I/O exceptions thrown by the helper pass straight through to the caller.
     */
    @Override
	public void inflate(Drawable drawable, Resources r, XmlPullParser parser, AttributeSet attrs, Resources.Theme t) throws XmlPullParserException, IOException {
        DrawableTintHelper.inflate(drawable, r, parser, attrs, t);
    }
}
