package unnamed;

import android.view.View;

import com.lanviren.taxi.android.presentation.AuthActivity;

/**
 * Despite the name, clicks go to the activity's onSubmitClicked.
 */
public final class AuthForgotPasswordClickListener implements View.OnClickListener {

    private final AuthActivity activity;

    private AuthForgotPasswordClickListener(AuthActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(AuthActivity activity) {
        return new AuthForgotPasswordClickListener(activity);
    }

    @Override
    public void onClick(View v) {
        AuthActivity.submitCountryCode(activity, v);
    }
}
