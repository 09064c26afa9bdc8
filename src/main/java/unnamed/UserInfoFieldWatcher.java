package unnamed;

import com.lanviren.taxi.android.presentation.UserInfoActivity;

/**
 * Forwards each field change after trimToNull. The presenter must implement UserInfoCallback, or
 * the cast throws.
 */
public class UserInfoFieldWatcher extends TextWatcherAdapter {

    final UserInfoActivity activity;

    public UserInfoFieldWatcher(UserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextChanged(CharSequence sequence, int start, int before, int count) {
        ((UserInfoCallback) activity.getPresenter()).onFieldChanged(StringUtil.trimToNull(sequence.toString()));
    }

}
