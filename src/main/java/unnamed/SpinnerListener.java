/*
 * Single-method callback that receives a spinner's selection result.
 */
package unnamed;

/**
 * Told the item a SingleSpinner holds after its dialog closes.
 */
public interface SpinnerListener {

    void onItemSelected(Object item);
}
