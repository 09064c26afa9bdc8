package com.google.android.gms.auth;

import android.content.Intent;

/**
 * Stand-in for Google Play services' error of a token request that needs the user's consent
 * first: the intent asks for it.
 */
public class UserRecoverableAuthException extends GoogleAuthException {

    private Intent intent;

    public Intent getIntent() {
        return intent == null ? null : new Intent(intent);
    }
}
