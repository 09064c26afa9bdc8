/*
 * Fills a ReferralWalletView from a ReferralCard in a single bind call; subclasses supply the
 * action handler that makes sharing possible and the hook for a removed row.
 */
package unnamed;

/**
 * Shows a referral programme on a card: its title, the code, the invites left and the rewards.
 * The code can be shared only when the card has an action handler and invites are left.
 */
public abstract class ReferralCardBinder {

    protected abstract CardActionHandler getActionHandler();

    /**
     * Called when the card's row is removed from its list.
     */
    protected abstract void onItemRemoved(PaymentItem item);

    public void bind(ReferralWalletView view, ReferralCard referral) {
        // Sharing needs all three: a handler, an active programme and invites left; e.g. an active
        // programme with no invites left still shows its code text, but the view gets a null share
        // text and a hidden share title.
        boolean shareable = getActionHandler() != null && referral.isActive() && referral.isAvailable();
        view.setCompanyName(referral.getReferralTitle());
        view.setCodeButtonText(referral.getDisplayCode());
        // A null code leaves the code button with nothing to share.
        view.setReferralCode(shareable ? referral.getShareText() : null);
        view.setInvitesLeft(referral.getReferralsLeftText());
        view.setMessage(referral.getRewardText());
        view.setLocation(referral.getLocationLabel());
        view.setShareTitleVisible(shareable);
        // Always sets an empty cover; referral cards show none.
        view.setCover(null, null);
    }
}
