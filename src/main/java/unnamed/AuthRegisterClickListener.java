package unnamed;

import android.view.View;

import com.lanviren.taxi.android.presentation.AuthActivity;

/**
 * Despite the name, clicks go to the activity's onGoogleClicked.
 */
public final class AuthRegisterClickListener implements View.OnClickListener {

    private final AuthActivity activity;

    private AuthRegisterClickListener(AuthActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(AuthActivity activity) {
        return new AuthRegisterClickListener(activity);
    }

    @Override
    public void onClick(View v) {
        AuthActivity.signInWithGoogle(activity, v);
    }
}
