package unnamed;

/**
 * How the service takes referral codes, as the server sets it.
 */
public class ReferralSettings {

    /**
     * Whether sign-up hides the referral code field.
     */
    public boolean hidden;
}
