/*
 * Reports the postal code field's whole text to the card screen's callback every time it changes;
 * change positions are not used.
 */
package unnamed;

import com.lanviren.taxi.android.presentation.AddCreditCardActivity;

public class CardPostalCodeWatcher extends SimpleTextWatcher {
	final AddCreditCardActivity activity;

	public CardPostalCodeWatcher(AddCreditCardActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		activity.getCallback().onPostalCodeChanged(s.toString());
	}
}
