/*
 * Adds a map circle beneath the icon overlay: the first draw adds the circle, later draws move and
 * restyle the same circle, and remove takes it off the map before the icon. Colors set between
 * draws appear on the next draw.
 */
package unnamed;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;

/**
 * Draws a point as its icon inside a circle of the point's radius, with fill and stroke colors.
 */
public class RingOverlay<T extends MapPoint> extends IconOverlay<T> {

    private int fillColor;
    private int strokeColor;
    /**
     * Null until the first draw and again after remove, which tells draw whether to add a circle
     * or update it.
     */
    private Circle circle;

    public RingOverlay(T item, MarkerIcon icon, int fillColor, int strokeColor) {
        super(item, icon);
        setColors(fillColor, strokeColor);
    }

    /**
     * Only stores the colors; the circle keeps its old ones until draw runs again.
     */
    public void setColors(int fillColor, int strokeColor) {
        this.fillColor = fillColor;
        this.strokeColor = strokeColor;
    }

    @Override
    public void draw(GoogleMap map) {
        LatLng center = new LatLng(item.lat, item.lng);
        if (circle == null) {
            // The radius is in meters, the unit CircleOptions takes.
            circle = map.addCircle(new CircleOptions().center(center).radius(item.radius)
                    .fillColor(fillColor).strokeColor(strokeColor));
        } else {
            circle.setCenter(center);
            circle.setRadius(item.radius);
            circle.setFillColor(fillColor);
            circle.setStrokeColor(strokeColor);
        }
        // The icon is drawn after the circle, so it is added to the map later.
        super.draw(map);
    }

    @Override
    public void remove() {
        if (circle != null) {
            circle.remove();
            // Reset so that a later draw adds a fresh circle instead of updating a removed one.
            circle = null;
        }
        super.remove();
    }
}
