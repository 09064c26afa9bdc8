/*
 * Calls onNext on the UserInfoActivity's callback, fetching the callback afresh on every click
 * rather than holding it.
 */
package unnamed;

import android.view.View;

import com.lanviren.taxi.android.presentation.UserInfoActivity;

/**
 * Forwards a save click.
 */
public class UserInfoSaveClickListener implements View.OnClickListener {

    final UserInfoActivity activity;

    public UserInfoSaveClickListener(UserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.getCallback().onNext();
    }

}
