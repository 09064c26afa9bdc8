/*
 * Profile view that can show or hide the referral code field and fill it.
 */
package unnamed;

public interface ReferralCodeView extends ProfileView {
   void setVisibleReferralCode(boolean visible);

   void setReferralCode(String code);
}
