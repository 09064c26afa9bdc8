/*
 * Forwards every edit of the referral code field to the activity's current callback, but only when
 * that callback implements ReferralCodeContract; any other sign-up step never sees the text.
 */
package unnamed;

import com.lanviren.taxi.android.presentation.UserInfoActivity;

/**
 * Passes the typed referral code to a sign-up step that takes one.
 */
public class ReferralCodeWatcher extends SimpleTextWatcher {

    final UserInfoActivity activity;

    public ReferralCodeWatcher(UserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextChanged(CharSequence sequence, int start, int before, int count) {
        // The callback is looked up on each keystroke, so the step current at that moment gets the
        // text.
        if (activity.getCallback() instanceof ReferralCodeContract) {
            ((ReferralCodeContract) activity.getCallback()).onReferralCodeChanged(sequence.toString());
        }
    }
}
