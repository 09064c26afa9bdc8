/*
 * Contract for the object that draws one map item, kept by the map until the item goes away.
 */
package unnamed;

import com.google.android.gms.maps.GoogleMap;

/**
 * What the map draws for one item: draw puts it on the map, or moves it to the item's present
 * state; remove takes it off.
 *
 * @param <T> the item drawn
 */
public interface MapOverlay<T extends MapItem> {

    /**
     * Called both for the first drawing and after the item changes.
     */
    void draw(GoogleMap map);

    /**
     * Takes everything this overlay drew off the map.
     */
    void remove();
}
