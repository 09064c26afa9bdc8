package unnamed;

import android.view.View;

import com.lanviren.taxi.android.presentation.UserInfoActivity;

/**
 * Forwards the action click through onClicked. The presenter must implement UserInfoCallback, or
 * the cast throws.
 */
public class UserInfoActionClickListener extends AbstractClickListener {

    final UserInfoActivity activity;

    public UserInfoActionClickListener(UserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClicked(View v) {
        activity.getCallback().onPhotoClicked();
    }

}
