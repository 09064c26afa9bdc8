/*
 * Turns a click on any view it is attached to into the card callback's cancel event; the clicked
 * view is not used.
 */
package unnamed;

import android.view.View;

import com.lanviren.taxi.android.presentation.AddCreditCardActivity;

public class CreditCardCancelClickListener extends BaseClickListener {
	final AddCreditCardActivity activity;

	public CreditCardCancelClickListener(AddCreditCardActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClicked(View view) {
		activity.getCallback().onCancelClicked();
	}
}
