/*
 * The outside account providers a user can sign in with.
 */
package unnamed;

/**
 * An outside account a user can sign in with.
 */
public enum OAuthProvider {
    Google
}
