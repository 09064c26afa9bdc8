/*
 * Binds a view click to the auth screen by keeping the activity and passing it, along with the
 * clicked view, to a static handler. Instances come only from create.
 */
package unnamed;

import android.view.View;

import com.lanviren.taxi.android.presentation.AuthActivity;

/**
 * Sends every click to the activity's onSignInClicked.
 */
public final class AuthSignInClickListener implements View.OnClickListener {

    private final AuthActivity activity;

    private AuthSignInClickListener(AuthActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(AuthActivity activity) {
        return new AuthSignInClickListener(activity);
    }

    @Override
    public void onClick(View v) {
        AuthActivity.onSignInClicked(activity, v);
    }
}
