package unnamed;

/**
 * A referral card outside the wallet's list, such as the one a promo code joined.
 */
public interface ReferralCardView extends ReferralWalletView {
}
