/*
 * Adapter built only through create, which wraps an activity. Each click calls the activity's
 * static signInWithGoogle with that activity and the clicked view.
 */
package unnamed;

import android.view.View;

import com.lanviren.taxi.android.presentation.AuthActivity;

/**
 * Sends every click to the activity's signInWithGoogle.
 */
public final class AuthGoogleClickListener implements View.OnClickListener {

    private final AuthActivity activity;

    private AuthGoogleClickListener(AuthActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(AuthActivity activity) {
        return new AuthGoogleClickListener(activity);
    }

    @Override
    public void onClick(View v) {
        AuthActivity.signInWithGoogle(activity, v);
    }
}
