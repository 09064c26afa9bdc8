/*
 * Server message carrying the promo-code outcome and the ids it produced.
 */
package unnamed;

/**
 * The answer to a promo code: the outcome and, on success, the coupon and the referral
 * programme it granted (which also come as their own messages).
 */
public class JoinReferralResult extends Message {

    /**
     * Which of the outcomes the code led to.
     */
    public JoinReferralStatus status;
    public EntityId couponId;
    public EntityId referralId;

    @Override
    public int getType() {
        // MessageCodec reads frames with this code back as this class.
        return 1108;
    }
}
