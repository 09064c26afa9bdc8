/*
 * Shows one OK/Cancel dialog built from the latest title and message, replacing any earlier one,
 * and tells the callback on dismissal whether OK was pressed. setTitle and setMessage each cancel
 * and repost a single show task on the main looper, so both set together yield one dialog once the
 * current message is done. The old dialog loses its dismiss listener before it is closed, so
 * replacing it never reports a cancel; only the dialog the activity accepted is kept.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * A view that is one dialog of the app's style over its screen, with a title, a message, and an
 * OK and a Cancel button; the callback hears which one closed it. Setting the title or the
 * message shows the dialog once the current message of the main thread is done, so that both are
 * in place; a dialog already on screen is shown again with the new texts.
 */
public abstract class BaseDialogView {

    private final Context context;
    private final BaseActivity activity;
    private final ViewCallback callback;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable showTask = this::showDialog;
    private String title;
    private String message;
    private CustomAlertDialog dialog;
    private boolean accepted;

    public BaseDialogView(Context context, BaseActivity activity, ViewCallback callback) {
        this.context = context;
        this.activity = activity;
        this.callback = callback;
    }

    public void setTitle(String title) {
        this.title = title;
        requestShow();
    }

    public void setMessage(String message) {
        this.message = message;
        requestShow();
    }

    /**
     * Closes the dialog; the callback hears it as cancelled.
     */
    public void hide() {
        handler.removeCallbacks(showTask);
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    private void requestShow() {
        // Removing before posting keeps at most one show task queued, so several setters in a row
        // build one dialog.
        handler.removeCallbacks(showTask);
        handler.post(showTask);
    }

    private void showDialog() {
        CustomAlertDialog old = dialog;
        // Cleared first so that, if the activity refuses the new dialog, no stale dialog remains
        // referenced.
        dialog = null;
        if (old != null) {
            // The replaced dialog's dismissal must not reach the callback as a cancel.
            old.setOnDismissListener(null);
            old.dismiss();
        }
        CustomAlertDialog next = new CustomDialogBuilder(context).setTitle(title).setOnDismissListener(d -> onDismissed()).create();
        next.params.manager = activity;
        next.params.message = message;
        next.params.positiveText = context.getString(android.R.string.ok);
        // The button dismisses the dialog first; the dismiss listener runs later, on its own
        // message, and so sees the answer.
        next.params.positiveListener = (d, which) -> accepted = true;
        next.params.negativeText = context.getString(android.R.string.cancel);
        // Reset for each new dialog, so only an OK on this dialog reports acceptance.
        accepted = false;
        // When the activity refuses the dialog it is neither kept nor shown, and the callback
        // hears nothing.
        if (activity.show(next)) {
            dialog = next;
        }
    }

    private void onDismissed() {
        dialog = null;
        callback.onDialogHidden(accepted);
    }
}
