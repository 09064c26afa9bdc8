/*
 * Two constants with no fields or behaviour of their own.
 */
package unnamed;

/**
 * The kind of a promotion the wallet holds.
 */
public enum PromoType {
    COUPON,
    REFERRAL
}
