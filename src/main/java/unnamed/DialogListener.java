/*
 * A callback that reports which destination the user picked, or null on cancel.
 */
package unnamed;

/**
 * Hears the button the user pressed in a presenter's dialog; a null destination when the dialog
 * was cancelled.
 */
public interface DialogListener {

    void onDialogResult(Result dialog, Destination destination);
}
