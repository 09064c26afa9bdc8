package unnamed;

import android.view.View;

import com.lanviren.taxi.android.presentation.AuthActivity;

/**
 * Despite the name, clicks go to the activity's onBackClicked.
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
