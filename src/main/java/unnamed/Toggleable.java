/*
 * A checkable control whose listener receives each new Boolean state.
 */
package unnamed;

/**
 * Something with a checked state that reports its toggles to a listener.
 */
public interface Toggleable {

    void setOnToggleListener(Consumer<Boolean> listener);

    void setChecked(Boolean value);
}
