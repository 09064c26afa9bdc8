/*
 * Outcome codes for a promo code, sent by name.
 */
package unnamed;

/**
 * The outcome of entering a promo code.
 */
public enum JoinReferralStatus {
    SUCCEEDED,
    INVALID,
    VALID_ALREADY_JOINED,
    VALID_EXPIRED,
    VALID_LIMIT_REACHED
}
