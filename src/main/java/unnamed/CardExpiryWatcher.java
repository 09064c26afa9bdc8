/*
 * Passes every edit of the expiry field, converted to a string, to the card screen's current
 * callback.
 */
package unnamed;

import com.lanviren.taxi.android.presentation.AddCreditCardActivity;

public class CardExpiryWatcher extends SimpleTextWatcher {
	final AddCreditCardActivity activity;

	public CardExpiryWatcher(AddCreditCardActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		activity.getCallback().onExpiryChanged(s.toString());
	}
}
