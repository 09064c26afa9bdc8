/*
 * One class serves both directions: the request carries only the code, and the answer fills in
 * valid.
 */
package unnamed;

/**
 * Asks whether a referral code entered at sign-up is known, and is the answer too: valid is set
 * in the answer.
 */
public class ReferralValidation extends Message {

    public String code;
    public boolean valid;

    /**
     * The empty constructor lets a message be made first and its fields set afterwards.
     */
    public ReferralValidation() {
    }

    public ReferralValidation(String code) {
        this.code = code;
    }

    @Override
    public int getType() {
        return 1109;
    }
}
