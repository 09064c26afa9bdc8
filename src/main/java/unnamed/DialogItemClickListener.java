/*
 * Dismisses the dialog first, then reports the clicked row's position to params.itemClickListener,
 * which is called without a null check.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

class DialogItemClickListener implements AdapterView.OnItemClickListener {
	final CustomAlertDialog dialog;

	DialogItemClickListener(CustomAlertDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int which, long id) {
		dialog.dismiss();
		dialog.params.itemClickListener.onClick(dialog, which);
	}
}
