/*
 * Lacks Play services' public constructor that takes a message and an intent.
 */
package com.google.android.gms.auth;

import android.content.Intent;

/**
 * Stand-in for Google Play services' error of a token request that needs the user's consent
 * first: the intent asks for it. The stand-in's token requests never need it, so it holds none.
 */
public class UserRecoverableAuthException extends GoogleAuthException {

    public Intent getIntent() {
        return null;
    }
}
