/*
 * getToken ignores the scope, which in Play services decides what the token may reach, and the
 * context.
 */
package com.google.android.gms.auth;

import android.content.Context;

import java.io.IOException;

/**
 * Stand-in for Google Play services' token source, for the tests and the host here: no Google
 * server is reached. The token of an account is "google:" followed by the account's name, which
 * the server replacement reads back; a test can set failWith to make it fail instead.
 */
public final class GoogleAuthUtil {

    /** The type of Google accounts on the device. */
    public static final String GOOGLE_ACCOUNT_TYPE = "com.google";

    /** When set, every token request fails with this exception instead. */
    public static volatile Exception failWith;

    private GoogleAuthUtil() {
    }

    public static String getToken(Context context, String accountName, String scope)
            throws IOException, GoogleAuthException {
        Exception failure = failWith;
        if (failure instanceof IOException) {
            throw (IOException) failure;
        } else if (failure instanceof GoogleAuthException) {
            throw (GoogleAuthException) failure;
        }
        return "google:" + accountName;
    }
}
