package unnamed;

import com.lanviren.taxi.android.presentation.AddCreditCardActivity;

/**
 * Passes the zip text to the presenter as typed.
 */
public class CardZipWatcher extends SimpleTextWatcher {
	final AddCreditCardActivity activity;

	public CardZipWatcher(AddCreditCardActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		activity.getCallback().onZipChanged(s.toString());
	}
}
