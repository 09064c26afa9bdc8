/*
 * Wraps a referral message as a referral card, deriving the shown code, remaining invites, reward
 * text and share message from the ReferralData with the booking context's strings and formatters.
 * Most text branches depend on isActive, from the referral status, and isAvailable, from the
 * remaining usages. The location label arrives asynchronously: loadLocationLabel resolves the
 * referral's location to an address, maps it to a street-and-city label and stores it in the
 * package-visible label field, which getLocationLabel returns.
 */
package unnamed;

public class ReferralItem extends Entity<ReferralData> implements ReferralCard {
   private final SessionHost host;
   String label;
   private final BookingContext context;

   public ReferralItem(SessionHost host) {
      this.host = host;
      // The host's context must be a BookingContext, or construction fails on this cast.
      this.context = (BookingContext)host.getContext();
   }

   public EntityId getReferrer() {
      return this.getMessage().referrerId;
   }

   @Override
   public String getReferralTitle() {
      return this.getMessage().title;
   }

   public String getCode() {
      return this.getMessage().code;
   }

   @Override
   public String getDisplayCode() {
      String code = this.getMessage().code;
      // Falls back to the share-the-app text unless a code exists and the referral is both
      // available and active.
      return code != null && this.isAvailable() && this.isActive()?code:this.strings().shareAppWithFriends();
   }

   @Override
   public String getReferralsLeftText() {
      ReferralData referral = this.getMessage();
      String referralCountLeft = null;
      if(referral.limitedUsage && this.isActive()) {
         // e.g. 10 allowed and 7 used gives "3" for the remaining-invites string; the result stays
         // null when unlimited or inactive.
         referralCountLeft = String.valueOf(referral.maxUsages - referral.usedCount.intValue());
         referralCountLeft = this.strings().remainingInvites(referralCountLeft);
      }

      return referralCountLeft;
   }

   @Override
   public String getRewardText() {
      String rewardText = null;
      // Without a code or with no uses left, the reward text is the share-the-app text.
      if(this.getCode() != null && this.isAvailable()) {
         ReferralData referral = this.getMessage();
         String inviteeAmount = null;
         Reward inviteeReward = referral.inviteeReward;
         if(inviteeReward != null) {
            inviteeAmount = RideUtils.formatFare(this.context.getMoneyFormatter(), this.context.getShareFormatter(), inviteeReward.money, inviteeReward.amount);
         }

         String inviterAmount = null;
         Reward inviterReward = referral.inviterReward;
         if(inviterReward != null) {
            inviterAmount = RideUtils.formatFare(this.context.getMoneyFormatter(), this.context.getShareFormatter(), inviterReward.money, inviterReward.amount);
         }

         // With a code but neither reward set, the result stays null.
         if(inviteeReward != null || inviterReward != null) {
            if(inviteeReward == null) {
               rewardText = this.strings().inviteFriendOnBooking(inviterAmount);
            } else if(inviterReward == null) {
               rewardText = this.strings().inviteFriendGet(inviteeAmount);
            } else {
               // The invitee amount comes first and the inviter amount second, matching the
               // parameter order of inviteFriendBothReward.
               rewardText = this.strings().inviteFriendBothReward(inviteeAmount, inviterAmount);
            }
         }
      } else {
         rewardText = this.strings().shareAppWithFriends();
      }

      return rewardText;
   }

   @Override
   public String getLocationLabel() {
      return this.label;
   }

   @Override
   public Maybe<String> loadLocationLabel(DeviceInfo deviceInfo) {
      Maybe maybe = deviceInfo.resolveAddress(this.getMessage().location, null).map(ReferralNameFunction.getInstance());
      // The listener stores the label when the lookup finishes, so getLocationLabel returns null
      // until then.
      maybe.addListener(ReferralNameConsumer.ofLabelConsumer(this));
      return maybe;
   }

   @Override
   public String getShareText() {
      String deviceLanguage = this.context.getDevice().getLanguage();
      // Adds the device language as the l parameter of the configured share URL.
      String shareUrl = UrlUtils.appendParam(this.host.getShareConfig().shareUrl, "l", deviceLanguage);
      BookingStrings strings = this.strings();
      String shareText = this.host.getShareConfig().shareText;
      String share;
      // An inactive or used-up referral gets the generic invite without any code.
      if(this.isAvailable() && this.isActive()) {
         String referralCode = this.getCode();
         Reward referralReward = this.getMessage().inviterReward;
         if(referralReward != null) {
            String referralRewardText = RideUtils.formatFare(this.context.getMoneyFormatter(), this.context.getShareFormatter(), referralReward.money, referralReward.amount);
            // A money reward selects the discount message; otherwise the formatted amount goes
            // into the free-ride message.
            if(referralReward.money != null) {
               share = strings.inviteDiscountMessage(referralCode, referralRewardText, shareText, shareUrl);
            } else {
               share = strings.inviteFreeRideMessage(referralCode, referralRewardText, shareText, shareUrl);
            }
         } else {
            // inviteTryApp takes the code as its last argument, after share text and URL.
            share = strings.inviteTryApp(shareText, shareUrl, referralCode);
         }
      } else {
         share = strings.inviteToTryApp(shareText, shareUrl);
      }

      return share;
   }

   @Override
   public PromoType getPromoType() {
      return PromoType.REFERRAL;
   }

   @Override
   public String getKey() {
      // The referrer id serves as the key.
      return this.getMessage().referrerId.toString();
   }

   @Override
   public boolean isActive() {
      return this.getMessage().status == ReferralStatus.ACTIVE;
   }

   @Override
   public boolean isAvailable() {
      ReferralData referral = this.getMessage();
      // Available when unlimited or at least one use is left, e.g. 3 allowed and 3 used gives 0,
      // so not available.
      return !referral.limitedUsage || referral.maxUsages - referral.usedCount.intValue() > 0;
   }

   private BookingStrings strings() {
      return this.context.getStrings();
   }
}
