/*
 * A callback with no arguments, run when the action it hears happens.
 */
package unnamed;

/**
 * Hears one action, such as the user cancelling a progress dialog.
 */
public interface ActionListener {

    void onAction();
}
