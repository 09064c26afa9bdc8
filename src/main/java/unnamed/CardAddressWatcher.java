package unnamed;

import com.lanviren.taxi.android.presentation.AddCreditCardActivity;

/**
 * Passes the address text to the presenter as typed.
 */
public class CardAddressWatcher extends SimpleTextWatcher {
	final AddCreditCardActivity activity;

	public CardAddressWatcher(AddCreditCardActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		activity.getCallback().onAddressChanged(s.toString());
	}
}
