/*
 * Relays the DNI field's text to the add-card activity's callback on every change.
 */
package unnamed;

import com.lanviren.taxi.android.presentation.AddCreditCardActivity;

/**
 * Passes the DNI text to the presenter as typed.
 */
public class CardDniWatcher extends SimpleTextWatcher {
	final AddCreditCardActivity activity;

	public CardDniWatcher(AddCreditCardActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// s holds the whole field text after the edit, so the presenter always receives the
		// complete value rather than the changed part.
		activity.getCallback().onDniChanged(s.toString());
	}
}
