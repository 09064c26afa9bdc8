/*
 * Receives a new width and height when notified of a size change.
 */
package unnamed;

public interface SizeChangeListener {

    void onSizeChanged(int width, int height);

}
