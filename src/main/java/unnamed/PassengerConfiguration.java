package unnamed;

import java.util.HashSet;

/**
 * The actor as the payment steps see it: the passenger's account and the cards rides are paid
 * with.
 */
public interface PassengerConfiguration {

    AccountInfo getAccountInfo();

    /**
     * The ids of the cards rides are paid with; the set is the actor's own.
     */
    HashSet<CardId> getSelectedPaymentIds();

    ReferralSettings getReferralSettings();

    /**
     * The referral code the passenger came with, such as from an invite; null for none.
     */
    String getReferralCode();

    /**
     * Asks the server whether a referral code entered at sign-up is known.
     */
    Maybe<ReferralValidation> validateReferralCode(String code);
}
