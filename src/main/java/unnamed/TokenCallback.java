/*
 * Receives either the token string or the error that ended the request.
 */
package unnamed;

/**
 * Hears how getting a sign-in token ended.
 */
public interface TokenCallback {

    void onTokenReceived(String token);

    void onTokenError(Throwable error);
}
