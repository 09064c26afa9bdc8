package unnamed;

import android.view.View;

import com.lanviren.taxi.android.presentation.UserInfoActivity;

/**
 * Forwards a cancel click. The presenter must implement UserInfoCallback, or the cast throws
 * ClassCastException.
 */
public class UserInfoCancelClickListener implements View.OnClickListener {

    final UserInfoActivity activity;

    public UserInfoCancelClickListener(UserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.getCallback().onLogout();
    }

}
