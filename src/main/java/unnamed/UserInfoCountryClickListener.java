/*
 * Sends a click on the country field to the user-info screen's callback, passing the current
 * country code.
 */
package unnamed;

import android.view.View;

import com.lanviren.taxi.android.presentation.UserInfoActivity;

/**
 * Holds the activity rather than the code, so the code can be read at click time.
 */
public class UserInfoCountryClickListener implements View.OnClickListener {

    final UserInfoActivity activity;

    public UserInfoCountryClickListener(UserInfoActivity activity) {
        this.activity = activity;
    }

    /**
     * Reads the country code's current value at click time, not when the listener was built.
     */
    @Override
    public void onClick(View v) {
        activity.getCallback().onCountryClicked(UserInfoActivity.getCountryCode(activity).getCode());
    }

}
