/*
 * Watches the name field and forwards its cleaned text to the user-info callback on each change.
 */
package unnamed;

import com.lanviren.taxi.android.presentation.UserInfoActivity;

/**
 * Forwards each text change after trimToNull to the screen's callback.
 */
public class UserInfoNameWatcher extends SimpleTextWatcher {

    final UserInfoActivity activity;

    public UserInfoNameWatcher(UserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextChanged(CharSequence sequence, int start, int before, int count) {
        // Passes the full field text, not the changed range, each time it fires.
        activity.getCallback().onNameChanged(StringUtils.trimToNull(sequence.toString()));
    }

}
