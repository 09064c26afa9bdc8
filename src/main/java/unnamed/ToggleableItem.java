/*
 * Dialog model that reports whether it is enabled and can refresh itself.
 */
package unnamed;

public interface ToggleableItem extends DialogModel {
    boolean isEnabled();

    void refresh();
}
