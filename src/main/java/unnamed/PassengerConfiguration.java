/*
 * A read-only view of the actor for the booking's steps, plus one server query for referral codes.
 * Adding or removing ids in the set from getSelectedPaymentIds changes the actor's selection
 * itself.
 */
package unnamed;

import java.util.HashSet;

/**
 * The actor as the booking's steps see it: the passenger's account, how the app is set up for
 * the passenger, and the cards rides are paid with.
 */
public interface PassengerConfiguration {

    AccountInfo getAccountInfo();

    AppConfig getConfig();

    /**
     * The ids of the cards rides are paid with; the set is the actor's own.
     */
    HashSet<EntityId> getSelectedPaymentIds();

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
