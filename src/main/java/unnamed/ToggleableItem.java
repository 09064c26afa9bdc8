package unnamed;

/**
 * An item that reports whether it is enabled and can refresh itself.
 */
public interface ToggleableItem extends Item {
    boolean isEnabled();

    void refresh();
}
