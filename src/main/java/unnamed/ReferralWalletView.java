/*
 * The setters a referral card in the wallet takes; ReferralCardBinder calls each of them on every
 * bind.
 */
package unnamed;

/**
 * A referral programme in the wallet: the code to share and what it rewards.
 */
public interface ReferralWalletView extends WalletItemView {

    void setCompanyName(String companyName);

    /**
     * Takes the code button's text, which may say there is no code rather than be one.
     */
    void setCodeButtonText(String referralCode);

    /**
     * @param invitesLeft null hides it
     */
    void setInvitesLeft(String invitesLeft);

    void setMessage(String message);

    void setLocation(String address);

    /**
     * The code the code button shares.
     */
    void setReferralCode(String code);

    /**
     * Set true only when the code can be shared.
     */
    void setShareTitleVisible(boolean show);
}
