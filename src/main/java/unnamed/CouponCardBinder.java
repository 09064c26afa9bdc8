/*
 * Copies four of the card's texts into the view's setters, handing the nulls for no limit or no
 * expiry straight to the view.
 */
package unnamed;

/**
 * Shows a coupon on a card: its title, discount, and the rides and days it has left.
 */
public class CouponCardBinder {

    public void bind(CouponWalletView view, CouponCard coupon) {
        view.setCompanyName(coupon.getTitle());
        view.setDiscount(coupon.getValueText());
        view.setTripsLeft(coupon.getUsagesLeftText());
        view.setExpires(coupon.getExpiryText());
    }
}
