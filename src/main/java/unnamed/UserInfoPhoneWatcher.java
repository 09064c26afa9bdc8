/*
 * Watches the phone field and asks the user-info activity to update the profile on each change.
 */
package unnamed;

import com.lanviren.taxi.android.presentation.UserInfoActivity;

/**
 * Unlike the name and e-mail watchers, it sends no text to the callback.
 */
public class UserInfoPhoneWatcher extends SimpleTextWatcher {

    final UserInfoActivity activity;

    public UserInfoPhoneWatcher(UserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextChanged(CharSequence sequence, int start, int before, int count) {
        // Any edit triggers requestProfileUpdate, whatever the new text is.
        UserInfoActivity.requestProfileUpdate(activity);
    }

}
