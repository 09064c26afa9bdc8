package unnamed;

import com.lanviren.taxi.android.presentation.UserInfoActivity;

/**
 * Forwards each field change after trimToNull. The presenter must implement UserInfoCallback, or
 * the cast throws.
 */
public class UserInfoFieldWatcher extends SimpleTextWatcher {

    final UserInfoActivity activity;

    public UserInfoFieldWatcher(UserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextChanged(CharSequence sequence, int start, int before, int count) {
        activity.getCallback().onEmailChanged(StringUtils.trimToNull(sequence.toString()));
    }

}
