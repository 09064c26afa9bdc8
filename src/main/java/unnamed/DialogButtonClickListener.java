/*
 * Routes a dialog button click, by its view id, to the matching listener in the dialog's params,
 * with 0 as the which argument. Clicks from views with any other id are ignored.
 */
package unnamed;

import android.view.View;

class DialogButtonClickListener implements View.OnClickListener {
	final CustomAlertDialog dialog;

	DialogButtonClickListener(CustomAlertDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			// Positive dismisses only when dismissOnClick is set. Neutral and negative always
			// dismiss, and every branch dismisses before calling its listener.
			case android.R.id.button1:
				if (dialog.params.dismissOnClick) {
					dialog.dismiss();
				}
				if (dialog.params.positiveListener != null) {
					dialog.params.positiveListener.onClick(dialog, 0);
				}
				break;
			case android.R.id.button2:
				dialog.dismiss();
				if (dialog.params.neutralListener != null) {
					dialog.params.neutralListener.onClick(dialog, 0);
				}
				break;
			case android.R.id.button3:
				dialog.dismiss();
				if (dialog.params.negativeListener != null) {
					dialog.params.negativeListener.onClick(dialog, 0);
				}
				break;
		}
	}
}
