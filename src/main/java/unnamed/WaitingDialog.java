/*
 * Wraps Android's ProgressDialog with a cancel hook and a show that skips closing activities and
 * repeated calls.
 */
package unnamed;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;

/**
 * The app's progress dialog: a spinner with an optional message.
 */
public class WaitingDialog extends ProgressDialog {

    public WaitingDialog(Context context) {
        super(context);
    }

    /**
     * The callback hears the user cancel the dialog.
     */
    public void setCallback(final ActionListener callback) {
        // This replaces any cancel listener set before. The callback takes no argument, so it
        // cannot tell which dialog was cancelled.
        setOnCancelListener(dialog -> callback.onAction());
    }

    /**
     * Shows the dialog over the activity, unless the activity is closing or it already shows.
     */
    public void show(Activity activity) {
        // The isShowing check makes repeated calls harmless: a second show while the dialog is
        // visible does nothing.
        if (!activity.isFinishing() && !isShowing()) {
            show();
        }
    }
}
