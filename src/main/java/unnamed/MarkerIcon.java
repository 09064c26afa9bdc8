/*
 * Immutable bundle of a marker bitmap, its dimensions and the anchor the map places on the
 * position.
 */
package unnamed;

import com.google.android.gms.maps.model.BitmapDescriptor;

/**
 * A marker image with its size in bytes, for the cache, and its anchor: the point of the image,
 * in fractions of its width and height, that sits on the marker's position.
 */
public class MarkerIcon {

    public final BitmapDescriptor image;
    /**
     * Lets a cache weigh icons by memory, not by count.
     */
    public final int byteCount;
    public final int width;
    public final int height;
    /**
     * As fractions of the width, for example 0.5 centres the image horizontally on the position.
     */
    public final float anchorX;
    /**
     * As fractions of the height, for example 1.0 puts the image's bottom edge on the position, so
     * 0.5 and 1.0 together make a pin that stands on its point.
     */
    public final float anchorY;

    public MarkerIcon(BitmapDescriptor image, int byteCount, int width, int height, float anchorX, float anchorY) {
        this.image = image;
        this.byteCount = byteCount;
        this.width = width;
        this.height = height;
        this.anchorX = anchorX;
        this.anchorY = anchorY;
    }
}
