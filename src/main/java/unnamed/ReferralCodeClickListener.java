/*
 * On a tap, reads the widget's referral code and, if one is set, opens the system chooser with it
 * as plain text, so the user can send it with any app that accepts ACTION_SEND.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.lanviren.taxi.passenger.presentation.wallet.ReferralWalletItemWidget;

/**
 * The referral entry's code button: it offers the referral code to the apps that share text.
 */
public class ReferralCodeClickListener implements View.OnClickListener {

    private final ReferralWalletItemWidget widget;

    public ReferralCodeClickListener(ReferralWalletItemWidget widget) {
        this.widget = widget;
    }

    @Override
    public void onClick(View view) {
        // The code is read at tap time rather than kept here, so it follows whatever the widget
        // holds now; null means sharing is off and the tap does nothing.
        String code = ReferralWalletItemWidget.getReferralCode(widget);
        if (code != null) {
            Intent intent = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, code);
            // A null chooser title leaves the system's default title, and the chooser makes the
            // user pick an app each time.
            view.getContext().startActivity(Intent.createChooser(intent, null));
        }
    }
}
