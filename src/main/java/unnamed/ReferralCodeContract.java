/*
 * Presenter contract adding a callback for edits to the referral code.
 */
package unnamed;

public interface ReferralCodeContract extends ProfilePresenter<ReferralCodeView> {
   void onReferralCodeChanged(String code);
}
