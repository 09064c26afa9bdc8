/*
 * Contract for showing a dialog and being told when that dialog is dismissed.
 */
package unnamed;

import android.app.Dialog;

public interface DialogManager {
	boolean show(Dialog dialog);
	void onDialogDismissed(Dialog dialog);
	boolean isShowing();
}
