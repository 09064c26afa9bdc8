/*
 * Base screen that keeps at most one dialog through a SingleDialogManager, refuses new dialogs
 * once the screen is finishing, and dismisses whatever dialog is left when the screen is
 * destroyed.
 */
package unnamed;

import android.app.Dialog;
import android.support.v7.app.AppCompatActivity;

/**
 * Base of the app's screens: it shows one dialog at a time, and closes it with the screen.
 */
public abstract class BaseActivity extends AppCompatActivity implements DialogManager {

    private final SingleDialogManager dialogs = new SingleDialogManager();

    @Override
    public boolean show(Dialog dialog) {
        // A finishing screen refuses every dialog without consulting the manager, so callers get
        // false and must not treat the dialog as shown.
        return !isFinishing() && dialogs.show(dialog);
    }

    @Override
    public void onDialogDismissed(Dialog dialog) {
        dialogs.onDialogDismissed(dialog);
    }

    @Override
    public boolean isShowing() {
        return dialogs.isShowing();
    }

    @Override
    protected void onDestroy() {
        // Dismissed before super.onDestroy so the dialog does not outlive its window.
        dialogs.dismissDialog();
        super.onDestroy();
    }
}
