/*
 * Shows and dismisses dialogs by tag on a screen.
 */
package unnamed;

/**
 * A screen that shows its presenter's dialogs, each under its tag; a dialog shown again under the
 * same tag replaces the one before.
 */
public interface DialogHost {

    void showDialog(String tag, DialogModel dialog);

    void dismissDialog(String tag);
}
