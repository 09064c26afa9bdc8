/*
 * Tells a regular account from a demo one, read through AccountInfo.type.
 */
package unnamed;

/**
 * What kind of account the passenger signed in with: a regular one, or one on a demo server.
 */
public enum AccountType {
    REGULAR,
    DEMO
}
