/*
 * Lists the two layouts a dialog's buttons can take.
 */
package unnamed;

/**
 * How a dialog shows its buttons: as buttons under the message, or as a list of actions.
 */
public enum DialogType {
    ALERT,
    ACTION_LIST
}
