/*
 * Keeps at most one Marker. draw adds it on the first call and later moves it to the item's
 * position and swaps its icon, so item changes and setIcon show on the next draw. remove drops the
 * marker, so a later draw adds it anew.
 */
package unnamed;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

/**
 * Draws a point as a marker with an icon.
 */
public class IconOverlay<T extends MapPoint> implements MapOverlay<T> {

    protected final T item;
    private MarkerIcon icon;
    private Marker marker;

    public IconOverlay(T item, MarkerIcon icon) {
        this.item = item;
        this.icon = icon;
    }

    public void setIcon(MarkerIcon icon) {
        this.icon = icon;
    }

    @Override
    public void draw(GoogleMap map) {
        LatLng position = new LatLng(item.lat, item.lng);
        if (marker == null) {
            // The anchor is set only here, when the marker is created.
            marker = map.addMarker(new MarkerOptions().position(position).icon(icon.image).anchor(icon.anchorX, icon.anchorY));
        } else {
            marker.setPosition(position);
            marker.setIcon(icon.image);
        }
    }

    @Override
    public void remove() {
        if (marker != null) {
            marker.remove();
            marker = null;
        }
    }
}
