/*
 * Holds every setting a custom dialog is built from. A builder fills the fields, and the dialog
 * reads them when it creates its views and again when its buttons or list items are clicked.
 */
package unnamed;

import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ListAdapter;

import java.util.List;

class AlertDialogParams {

	/**
	 * Told when the dialog is dismissed; may be null, in which case dismissal reports to no one.
	 */
	DialogManager manager;
	CharSequence title;
	Drawable icon;
	CharSequence message;
	CharSequence positiveText;
	DialogInterface.OnClickListener positiveListener;
	CharSequence neutralText;
	DialogInterface.OnClickListener neutralListener;
	CharSequence negativeText;
	DialogInterface.OnClickListener negativeListener;
	boolean cancelable = true;
	DialogInterface.OnCancelListener cancelListener;
	DialogInterface.OnDismissListener dismissListener;
	View customView;
	boolean showProgress = false;
	List<CharSequence> items;
	DialogInterface.OnClickListener itemClickListener;
	boolean singleChoice;
	boolean multiChoice;
	/**
	 * -1 means no row is preselected; only single-choice lists use this value.
	 */
	int checkedItem = -1;
	boolean dismissOnClick = true;
	ListAdapter adapter;
	int selector;
}
