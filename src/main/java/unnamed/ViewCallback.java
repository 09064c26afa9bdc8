package unnamed;

/**
 * Hears the user's answer to a dialog view.
 */
public interface ViewCallback {

    /**
     * @param accepted true when the user pressed the dialog's main button, false when the dialog
     *                 was cancelled or closed otherwise
     */
    void onDialogHidden(boolean accepted);
}
