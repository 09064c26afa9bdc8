/*
 * Gives the setters a wallet row needs to show a coupon's company, discount, trips left and
 * expiry.
 */
package unnamed;

/**
 * A coupon in the wallet.
 */
public interface CouponWalletView extends WalletItemView {

    void setCompanyName(String name);

    void setDiscount(String discount);

    /**
     * @param tripsLeft null hides it
     */
    void setTripsLeft(String tripsLeft);

    /**
     * @param expires null hides it
     */
    void setExpires(String expires);
}
