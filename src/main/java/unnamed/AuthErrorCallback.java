/*
 * Passes each error it receives, together with the activity it was created for, to the activity's
 * static Google sign-in error handler.
 */
package unnamed;

import com.lanviren.taxi.android.presentation.AuthActivity;

public final class AuthErrorCallback implements ErrorCallback {

    private final AuthActivity activity;

    private AuthErrorCallback(AuthActivity activity) {
        this.activity = activity;
    }

    public static ErrorCallback create(AuthActivity activity) {
        return new AuthErrorCallback(activity);
    }

    @Override
    public void onError(Throwable error) {
        AuthActivity.onGoogleSignInError(activity, error);
    }
}
