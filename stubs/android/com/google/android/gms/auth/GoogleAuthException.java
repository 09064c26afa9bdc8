package com.google.android.gms.auth;

/**
 * Stand-in for Google Play services' error of a token request that cannot succeed.
 */
public class GoogleAuthException extends Exception {
}
