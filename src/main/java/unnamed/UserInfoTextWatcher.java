package unnamed;

import com.lanviren.taxi.android.presentation.UserInfoActivity;

/**
 * Forwards each text change after trimToNull. The presenter must implement UserInfoCallback, or
 * the cast throws.
 */
public class UserInfoTextWatcher extends SimpleTextWatcher {

    final UserInfoActivity activity;

    public UserInfoTextWatcher(UserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextChanged(CharSequence sequence, int start, int before, int count) {
        activity.getCallback().onNameChanged(StringUtils.trimToNull(sequence.toString()));
    }

}
