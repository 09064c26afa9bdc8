/*
 * Sends logout clicks from the user-info screen to its callback.
 */
package unnamed;

import android.view.View;

import com.lanviren.taxi.android.presentation.UserInfoActivity;

/**
 * Forwards a logout click.
 */
public class UserInfoLogoutClickListener implements View.OnClickListener {

    final UserInfoActivity activity;

    public UserInfoLogoutClickListener(UserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The callback is fetched on every click, so it must already be set by the time the view
        // is clicked.
        activity.getCallback().onLogout();
    }

}
