/*
 * Adapts the action listener interface to the card screen by calling whatever callback the
 * activity holds at the moment the action fires.
 */
package unnamed;

import com.lanviren.taxi.android.presentation.AddCreditCardActivity;

/**
 * Forwards the action to the presenter's onProgressCancelled.
 */
public class CreditCardCallbackListener implements ActionListener {

	final AddCreditCardActivity activity;

	public CreditCardCallbackListener(AddCreditCardActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAction() {
		activity.getCallback().onProgressCancelled();
	}
}
