/*
 * Resubmits the phone number through the activity's static method on every text change, whatever
 * the change positions are.
 */
package unnamed;

import com.lanviren.taxi.android.presentation.AuthActivity;

public class AuthTextWatcher extends SimpleTextWatcher {

    final AuthActivity activity;

    public AuthTextWatcher(AuthActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        AuthActivity.submitPhoneNumber(activity);
    }
}
