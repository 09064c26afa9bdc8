/*
 * Shows at most one dialog at a time. Later show calls return false until the current dialog
 * reports its dismissal through onDialogDismissed.
 */
package unnamed;

import android.app.Dialog;

public class SingleDialogManager implements DialogManager {

	private Dialog dialog;

	@Override
	public boolean show(Dialog dialog) {
		boolean shown;
		if (this.dialog == null) {
			this.dialog = dialog;
			dialog.show();
			shown = true;
		} else {
			shown = false;
		}
		return shown;
	}

	@Override
	public void onDialogDismissed(Dialog dialog) {
		// Dismissals of any other dialog are ignored.
		if (this.dialog == dialog) {
			this.dialog = null;
		}
	}

	@Override
	public boolean isShowing() {
		return dialog != null;
	}

	public void dismissDialog() {
		if (dialog != null) {
			dialog.dismiss();
		}
	}
}
