/*
 * The two states a referral programme can be in: ACTIVE while invites are open, FINISHED once they
 * are not.
 */
package unnamed;

/**
 * The state of a referral programme: open for invites, or ended.
 */
public enum ReferralStatus {
    ACTIVE,
    FINISHED
}
