/*
 * Adds no behavior; the constructor passes item, icon and both colors to RingOverlay unchanged.
 */
package unnamed;

/**
 * The ring of an area around a point: the own position with its accuracy, or a driver's working
 * radius.
 */
public class CircleOverlay<T extends MapPoint> extends RingOverlay<T> {

    public CircleOverlay(T item, MarkerIcon icon, int fillColor, int strokeColor) {
        super(item, icon, fillColor, strokeColor);
    }
}
