/*
 * Describes one referral programme as ready-made card texts plus its state, which
 * ReferralCardBinder reads to fill a card in one pass; the location label is the one value that
 * needs a call first, since getLocationLabel only returns it after loadLocationLabel has found it.
 */
package unnamed;

/**
 * A referral programme as its card shows it.
 */
public interface ReferralCard {

    String getReferralTitle();

    /**
     * The code to share, or the text saying there is none to share.
     */
    String getDisplayCode();

    /**
     * The invites left, or null when they are not limited.
     */
    String getReferralsLeftText();

    /**
     * What inviting a friend rewards.
     */
    String getRewardText();

    /**
     * Where the programme runs, once loadLocationLabel has found it.
     */
    String getLocationLabel();

    /**
     * Works out the location label with the device's help; the Maybe completes with one label,
     * with nothing, or with an error.
     */
    Maybe<String> loadLocationLabel(DeviceInfo deviceInfo);

    /**
     * The text a friend is sent with the code.
     */
    String getShareText();

    PromoType getPromoType();

    String getKey();

    /**
     * ReferralCardBinder combines this with isAvailable and its own action handler to decide
     * whether the code can be shared.
     */
    boolean isActive();

    /**
     * Whether invites are left.
     */
    boolean isAvailable();
}
