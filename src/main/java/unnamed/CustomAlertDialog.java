/*
 * onCreate installs a frame layout, and every other view goes into its content container, title
 * bar and button row as params dictate. params must be assigned before the dialog is created,
 * because onCreate and dismiss read it without checks. The body is picked in order: custom view,
 * else message, else list. A progress view is added afterwards when requested. All buttons share
 * one click listener and are placed by a styled order flag with optional dividers, and dismissal
 * is reported to the params' manager.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.lanviren.taxi.passenger.R;

/**
 * Dialog with a custom layout, built from {@link AlertDialogParams}.
 */
@SuppressWarnings("UnusedDeclaration")
public final class CustomAlertDialog extends Dialog {

	/*internal*/ AlertDialogParams params;

	/**
	 * Read from the theme. When false, each new button goes to the front of the row instead of the
	 * end.
	 */
	private boolean buttonsOrderDirect = true;
	/**
	 * Divider thickness in pixels; 0, the default, means no dividers are added.
	 */
	private int buttonDividerSize;
	/**
	 * One listener serves all buttons and tells them apart by view id.
	 */
	private View.OnClickListener buttonClickListener = new DialogButtonClickListener(this);

	private CustomAlertDialog(Context context, int themeResId) {
		super(context, themeResId);

		// Only attributes the theme actually sets are visited, so any that are missing keep the
		// field defaults above.
		final TypedArray a = context.obtainStyledAttributes(themeResId, R.styleable.CustomDialogStyle);
		for (int i = 0; i < a.getIndexCount(); i++) {
			int attr = a.getIndex(i);
			if (attr == R.styleable.CustomDialogStyle_buttons_order_direct) {
				buttonsOrderDirect = a.getBoolean(attr, true);
			} else if (attr == R.styleable.CustomDialogStyle_buttons_divider_size) {
				buttonDividerSize = a.getDimensionPixelOffset(attr, 0);
			}
		}
		a.recycle();
	}

	/*internal*/CustomAlertDialog(Context context) {
		this(context, R.style.CustomDialogStyle);
	}

	@Override
	public void dismiss() {
		// The manager is told before the superclass dismisses, which frees its slot for another
		// dialog; a dialog without a manager simply dismisses.
		if (params.manager != null) {
			params.manager.onDialogDismissed(this);
		}
		super.dismiss();
	}

	public void applyContentPadding() {
		int paddingMain = getContext().getResources().getDimensionPixelSize(R.dimen.padding_main);
		getContentView().setPadding(paddingMain, paddingMain, paddingMain, paddingMain);
	}

	@Override
	public void setContentView(View view) {
		// Like the other overloads, this adds into the content container rather than replacing the
		// window content. It needs the frame from onCreate to be in place already.
		ViewGroup dialogContent = (ViewGroup) findViewById(R.id.dialog_content);
		dialogContent.addView(view);
	}

	@Override
	public void setContentView(View view, ViewGroup.LayoutParams layoutParams) {
		getContentView().addView(view, layoutParams);
	}

	protected ViewGroup getContentView() {
		return (ViewGroup) findViewById(R.id.dialog_content);
	}

	@Override
	public void setContentView(@LayoutRes int layoutResId) {
		// The inflated layout is attached straight into the content container.
		getLayoutInflater().inflate(layoutResId, getContentView());
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Calls the superclass so that the frame becomes the window content; this class's own
		// overloads only add into it.
		super.setContentView(R.layout.alert_dialog_frame);
		setCancelable(params.cancelable);

		View dialogBar = findViewById(R.id.dialog_bar);

		if (params.cancelListener != null) {
			setOnCancelListener(params.cancelListener);
		}
		if (params.dismissListener != null) {
			setOnDismissListener(params.dismissListener);
		}
		if (params.title != null) {
			TextView title = (TextView) findViewById(R.id.dialog_title);
			title.setText(params.title);
			// The bar appears when a title or an icon is set; showProgress hides it again further
			// down.
			dialogBar.setVisibility(View.VISIBLE);
		}

		if (params.icon != null) {
			ImageView icon = (ImageView) findViewById(R.id.dialog_icon);
			icon.setImageDrawable(params.icon);
			dialogBar.setVisibility(View.VISIBLE);
		}

		if (params.customView != null) {
			// custom view overrides message
			ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			setContentView(params.customView, layoutParams);
		} else if (params.message != null) {
			TextView messageTextView = (TextView) getLayoutInflater().inflate(R.layout.alert_dialog_message, null);
			messageTextView.setText(params.message);
			// Message bodies get padding on the container as well as margins around the text view.
			applyContentPadding();
			ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			int marginView = getContext().getResources().getDimensionPixelSize(R.dimen.margin_view);
			layoutParams.setMargins(marginView, marginView, marginView, marginView);
			setContentView(messageTextView, layoutParams);
		} else if (params.items != null || params.adapter != null) {
			// Inflates the list layout into the container, then finds the list inside the inflated
			// result.
			ListView listView = (ListView) getLayoutInflater().inflate(R.layout.alert_dialog_list_view, getContentView()).findViewById(R.id.alert_dialog_list_view);

			// A supplied adapter wins over items; choice modes and row layouts apply only to
			// items.
			if (params.adapter == null) {
				int layoutId;
				// multiChoice is checked first, so setting both flags gives a multi-choice list.
				if (params.multiChoice) {
					layoutId = R.layout.alert_dialog_multichoice;
					listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
				} else if (params.singleChoice) {
					layoutId = R.layout.alert_dialog_singlechoice;
					listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
				} else {
					layoutId = R.layout.alert_dialog_item;
				}
				listView.setAdapter(new ArrayAdapter<CharSequence>(getContext(), layoutId, android.R.id.text1, params.items));
			} else {
				listView.setAdapter(params.adapter);
			}

			// Item clicks dismiss the dialog and call params.itemClickListener, so that listener
			// has to be set whenever a list is shown.
			listView.setOnItemClickListener(new DialogItemClickListener(this));
			// Example: with checkedItem 2, the third row is checked and scrolled to. The default
			// -1 skips this, and multi-choice lists never use checkedItem.
			if (params.singleChoice && params.checkedItem > -1) {
				listView.setItemChecked(params.checkedItem, true);
				listView.setSelection(params.checkedItem);
			}

			// 0 keeps the list's default selector.
			if (params.selector != 0) {
				listView.setSelector(params.selector);
			}

			if (params.negativeText != null || params.neutralText != null || params.positiveText != null) {
				// Adds padding_full to the list's existing bottom padding whenever at least one
				// button will be shown.
				listView.setPadding(listView.getPaddingLeft(), listView.getPaddingTop(),
						listView.getPaddingRight(), listView.getPaddingBottom() + getContext().getResources().getDimensionPixelSize(R.dimen.padding_full));
			}
		}

		// Buttons are added negative, then neutral, then positive; reverse order flips their final
		// positions in the row.
		LinearLayout buttonsContainer = (LinearLayout) findViewById(R.id.dialog_buttons_container);
		if (params.negativeText != null) {
			addButton(R.layout.alert_dialog_button_negative, buttonsContainer, params.negativeText);
		}
		if (params.neutralText != null) {
			addButton(R.layout.alert_dialog_button_neutral, buttonsContainer, params.neutralText);
		}
		if (params.positiveText != null) {
			addButton(R.layout.alert_dialog_button_positive, buttonsContainer, params.positiveText);
		}

		// Runs after the body, so when a message is also set the progress view is added after the
		// message view. The bar is hidden even when a title was set.
		if (params.showProgress) {
			dialogBar.setVisibility(View.GONE);
			View progressView = getLayoutInflater().inflate(R.layout.alert_dialog_progress_view, null);
			if (params.message != null) {
				TextView progressMessageView = (TextView) progressView.findViewById(R.id.progress_message);
				progressMessageView.setText(params.message);
			}
			setContentView(progressView);
		}
	}

	private void addButton(@LayoutRes int buttonId, LinearLayout container, CharSequence buttonText) {
		// The row only becomes visible once its first button is added.
		container.setVisibility(View.VISIBLE);
		Button button = (Button) getLayoutInflater().inflate(buttonId, container, false);
		button.setText(buttonText);
		button.setOnClickListener(buttonClickListener);
		View divider = null;
		// Example: with direct order and two buttons already present, the divider goes to index 2
		// and the button to 3. In reverse order both go to 0, so the button ends up ahead of its
		// divider.
		int index = container.getChildCount();
		// No divider is placed before the first button, or when the size is 0.
		if (index > 0 && buttonDividerSize > 0) {
			divider = new View(getContext());
			// A horizontal row gets a divider buttonDividerSize wide and full height; a vertical
			// row gets one full width and buttonDividerSize tall.
			divider.setLayoutParams(container.getOrientation() == LinearLayout.HORIZONTAL
					? new ViewGroup.LayoutParams(buttonDividerSize, ViewGroup.LayoutParams.MATCH_PARENT)
					: new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, buttonDividerSize));
		}

		if (!buttonsOrderDirect) {
			index = 0;
		}
		if (divider != null) {
			container.addView(divider, index);
		}
		container.addView(button, buttonsOrderDirect ? container.getChildCount() : 0);
	}
}
