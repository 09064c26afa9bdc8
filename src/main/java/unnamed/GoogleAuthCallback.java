/*
 * Handles the outcome of a Google token request. It first clears the pending sign-in task, then
 * either hands the result to the activity's callback or, when there is none, finishes the
 * activity.
 */
package unnamed;

import com.lanviren.taxi.android.presentation.AuthActivity;

public class GoogleAuthCallback implements TokenCallback {

	final AuthActivity activity;

	public GoogleAuthCallback(AuthActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onTokenReceived(final String googleToken) {
		activity.setSignInTask(null);
		if (activity.hasCallback()) {
			activity.getCallback().onSocialLogin(OAuthProvider.Google, googleToken, activity.getGoogleAccount());
		} else {
			// With no callback, the token is saved under the Google account type before finishing.
			activity.getAppServices().getAccountStore().saveToken("com.google", googleToken);
			activity.finishWithTransition(true, Transition.DEFAULT_SYSTEM);
		}
	}

	@Override
	public void onTokenError(Throwable error) {
		activity.setSignInTask(null);
		if (!activity.hasCallback()) {
			activity.finishWithTransition(true, Transition.DEFAULT_SYSTEM);
		} else {
			activity.getCallback().signInFailed(OAuthProvider.Google, error);
		}
	}
}
