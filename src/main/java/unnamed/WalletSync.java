/*
 * Carries a wallet snapshot in which every field may be null. WalletClient.apply treats a null
 * list as empty and a null config as unchanged.
 */
package unnamed;

import java.util.List;

/**
 * Asks the server for the passenger's wallet, and is the answer too: the stored cards, the
 * coupons, the referral programmes and how to invite friends. Later changes of each come as their own messages.
 */
public class WalletSync extends Message {

    public List<CardMessage> cards;
    public List<CouponData> coupons;
    public List<ReferralData> referrals;
    public ShareConfig shareConfig;
    public ReferralSettings referralSettings;

    @Override
    public int getType() {
        // The request and its reply are both this class, so they share this fixed type.
        return 1111;
    }
}
