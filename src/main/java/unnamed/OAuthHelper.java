/*
 * Drives a Google sign-in that reports back through the activity's onActivityResult or a callback.
 * signIn opens the account chooser and getAccountFromResult reads the chosen name. signInWithToken
 * fetches a token off the main thread; when consent is needed, handleResult finishes the flow
 * after the consent screen. The token scope is shared static state, and setHost replaces it for
 * every later token request.
 */
package unnamed;

import android.accounts.AccountManager;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;

import com.google.android.gms.auth.GoogleAuthUtil;
import com.google.android.gms.auth.UserRecoverableAuthException;
import com.google.android.gms.common.AccountPicker;

/**
 * Signs in with a Google account: the account chooser (request code 2), the token of the chosen
 * account, and the user's consent when the token needs it (request code 1).
 */
public final class OAuthHelper {

    public static final int REQUEST_RECOVER = 1;
    public static final int REQUEST_CHOOSE_ACCOUNT = 2;

    /**
     * Used until setHost is called: an OAuth2 token for email and profile.
     */
    private static final String DEFAULT_SCOPE = "oauth2:email profile";
    /**
     * Written by setHost on the caller's thread and read in doInBackground on a worker thread;
     * volatile makes the write visible there.
     */
    private static volatile String scope = DEFAULT_SCOPE;

    private OAuthHelper() {
    }

    /**
     * Makes the tokens for the server of the given client id, from now on.
     */
    public static void setHost(Context context, String host) {
        // Also applies to a task that was already created but whose background work has not yet
        // read the scope.
        scope = "audience:server:client_id:" + host;
    }

    /**
     * Opens the account chooser; the chosen account comes to the activity's onActivityResult with
     * request code 2.
     *
     * @param email  the account to preselect, or null
     * @param prompt whether to ask even when only one account fits
     */
    public static void signIn(Activity activity, ErrorCallback callback, String email, boolean prompt) {
        // A null email preselects no account.
        android.accounts.Account selected = email == null ? null
                : new android.accounts.Account(email, GoogleAuthUtil.GOOGLE_ACCOUNT_TYPE);
        // Only Google accounts are offered in the chooser.
        Intent intent = AccountPicker.newChooseAccountIntent(selected, null,
                new String[] { GoogleAuthUtil.GOOGLE_ACCOUNT_TYPE }, prompt, null, null, null, null);
        try {
            activity.startActivityForResult(intent, REQUEST_CHOOSE_ACCOUNT);
        } catch (ActivityNotFoundException e) {
            // When no activity can show the chooser, the failure goes to the callback instead of
            // being thrown.
            callback.onError(e);
        }
    }

    /**
     * @return the chosen account's name, or null when the chooser was cancelled
     */
    public static String getAccountFromResult(int resultCode, Intent data) {
        // A cancelled chooser, or a result with no data, gives null.
        return resultCode == Activity.RESULT_OK && data != null
                ? data.getStringExtra(AccountManager.KEY_ACCOUNT_NAME) : null;
    }

    /**
     * Gets the account's token in the background and hands it to the callback. When the user has
     * to consent first, the consent screen opens with request code 1 instead.
     */
    public static AsyncTask<Void, Void, Void> signInWithToken(final Activity activity,
            final TokenCallback callback, final String account) {
        // Returned already executing, so the caller can keep it or cancel it.
        return new AsyncTask<Void, Void, Void>() {
            private String token;
            private Exception error;

            @Override
            protected Void doInBackground(Void... params) {
                try {
                    // getToken blocks, which is why it runs in doInBackground and not on the main
                    // thread.
                    token = GoogleAuthUtil.getToken(activity, account, scope);
                } catch (Exception e) {
                    // Any failure is kept for onPostExecute, which runs on the main thread, rather
                    // than thrown on the worker.
                    error = e;
                }
                return null;
            }

            @Override
            protected void onPostExecute(Void result) {
                if (error instanceof UserRecoverableAuthException) {
                    // The callback is not called here. The token arrives later, when the activity
                    // passes the consent result to handleResult.
                    activity.startActivityForResult(((UserRecoverableAuthException) error).getIntent(), REQUEST_RECOVER);
                } else if (error != null) {
                    callback.onTokenError(error);
                } else {
                    callback.onTokenReceived(token);
                }
            }
        }.execute();
    }

    /**
     * Hands on the token the consent screen answered with.
     */
    public static void handleResult(TokenCallback callback, int resultCode, Intent data) {
        // A RESULT_OK with a token extra hands the token on; a cancel, missing data or a missing
        // token ends in onTokenError.
        String token = resultCode == Activity.RESULT_OK && data != null
                ? data.getStringExtra(AccountManager.KEY_AUTHTOKEN) : null;
        if (token != null) {
            callback.onTokenReceived(token);
        } else {
            callback.onTokenError(new IllegalStateException("The user did not consent"));
        }
    }
}
