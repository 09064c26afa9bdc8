/*
 * Forwards each change of the CVC field, as a plain string, to the card screen's callback; change
 * positions are ignored.
 */
package unnamed;

import com.lanviren.taxi.android.presentation.AddCreditCardActivity;

public class CardCvcWatcher extends SimpleTextWatcher {
	final AddCreditCardActivity activity;

	public CardCvcWatcher(AddCreditCardActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		activity.getCallback().onCvcChanged(s.toString());
	}
}
