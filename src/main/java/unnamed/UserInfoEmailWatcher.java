/*
 * Watches the e-mail field and forwards each change to the user-info callback.
 */
package unnamed;

import com.lanviren.taxi.android.presentation.UserInfoActivity;

/**
 * Forwards each field change after trimToNull to the screen's callback.
 */
public class UserInfoEmailWatcher extends SimpleTextWatcher {

    final UserInfoActivity activity;

    public UserInfoEmailWatcher(UserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextChanged(CharSequence sequence, int start, int before, int count) {
        // Reads the whole current text on every change; start, before and count are ignored.
        activity.getCallback().onEmailChanged(StringUtils.trimToNull(sequence.toString()));
    }

}
