/*
 * Client message that sends a promo code to the server, registered with MessageCodec under its own
 * type code.
 */
package unnamed;

/**
 * Enters a promo code, which joins the referral programme it belongs to. It is answered with a
 * JoinReferralResult.
 */
public class JoinReferralMessage extends Message {

    /**
     * The promo code as the user entered it.
     */
    public String code;

    /**
     * Needed by MessageCodec, which creates messages through a no-argument constructor.
     */
    public JoinReferralMessage() {
    }

    public JoinReferralMessage(String code) {
        this.code = code;
    }

    @Override
    public int getType() {
        // MessageCodec reads frames with this code back as this class.
        return 1107;
    }
}
