/*
 * Adapter built only through create, which wraps an activity. Each click calls the activity's
 * static submitCountryCode with that activity and the clicked view.
 */
package unnamed;

import android.view.View;

import com.lanviren.taxi.android.presentation.AuthActivity;

/**
 * Sends every click to the activity's submitCountryCode.
 */
public final class AuthCountryCodeClickListener implements View.OnClickListener {

    private final AuthActivity activity;

    private AuthCountryCodeClickListener(AuthActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(AuthActivity activity) {
        return new AuthCountryCodeClickListener(activity);
    }

    @Override
    public void onClick(View v) {
        AuthActivity.submitCountryCode(activity, v);
    }
}
