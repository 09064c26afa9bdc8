/*
 * A message carrying an order id and a coupon id; getType returns the fixed number 1120 that tags
 * this kind. The empty constructor leaves both ids null until they are set.
 */
package unnamed;

/**
 * Asks that an order take a coupon of the passenger's. It is answered with a BooleanResult, false
 * when the coupon cannot be used or the order is over.
 */
public class ApplyCouponMessage extends Message {

    public String orderId;
    public String couponId;

    public ApplyCouponMessage() {
    }

    public ApplyCouponMessage(String orderId, String couponId) {
        this.orderId = orderId;
        this.couponId = couponId;
    }

    @Override
    public int getType() {
        return 1120;
    }
}
