/*
 * Runs the card number text through StringNormalizer before each hand-off, so the callback gets
 * the normalized form, not the raw field text.
 */
package unnamed;

import com.lanviren.taxi.android.presentation.AddCreditCardActivity;

public class CardNumberWatcher extends SimpleTextWatcher {
	final AddCreditCardActivity activity;

	public CardNumberWatcher(AddCreditCardActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		activity.getCallback().onCardNumberChanged(StringNormalizer.normalize(s.toString()));
	}
}
