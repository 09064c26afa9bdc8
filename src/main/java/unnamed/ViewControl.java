/*
 * Has two setters only; visibility and the enabled state are set apart from each other.
 */
package unnamed;

/**
 * A view that can be shown, hidden, enabled and disabled.
 */
public interface ViewControl {

    void setVisible(boolean value);

    void setEnabled(boolean value);
}
