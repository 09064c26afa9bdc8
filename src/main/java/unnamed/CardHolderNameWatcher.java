/*
 * Sends the holder name field's full text to the card screen's callback after each change, without
 * the change positions.
 */
package unnamed;

import com.lanviren.taxi.android.presentation.AddCreditCardActivity;

public class CardHolderNameWatcher extends SimpleTextWatcher {
	final AddCreditCardActivity activity;

	public CardHolderNameWatcher(AddCreditCardActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		activity.getCallback().onHolderNameChanged(s.toString());
	}
}
