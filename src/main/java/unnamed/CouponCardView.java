package unnamed;

/**
 * A coupon card outside the wallet's list, such as the one a promo code granted.
 */
public interface CouponCardView extends CouponWalletView {
}
