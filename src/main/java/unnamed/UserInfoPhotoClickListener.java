/*
 * Sends photo clicks on the user-info screen to its callback.
 */
package unnamed;

import android.view.View;

import com.lanviren.taxi.android.presentation.UserInfoActivity;

/**
 * Forwards the photo click through onClicked.
 */
public class UserInfoPhotoClickListener extends AbstractClickListener {

    final UserInfoActivity activity;

    public UserInfoPhotoClickListener(UserInfoActivity activity) {
        this.activity = activity;
    }

    /**
     * Overrides onClicked, so AbstractClickListener decides when a click reaches this method.
     */
    @Override
    public void onClicked(View v) {
        activity.getCallback().onPhotoClicked();
    }

}
