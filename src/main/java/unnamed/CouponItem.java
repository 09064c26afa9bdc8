/*
 * Wraps a coupon message as a promo card: every getter reads the CouponData held by the entity,
 * and the text getters format its offer, usage limit and expiry through the host's formatters and
 * strings. Expiry timestamps are passed through the sequence checker's toLocalTime before they are
 * compared with System.currentTimeMillis. The same expiry and usage data drive both the display
 * texts and isApplicable.
 */
package unnamed;

public class CouponItem extends Entity<CouponData> implements CouponCard {
   private BookingContext host;
   private final SequenceChecker clock;

   /**
    * All getters read getMessage(), so the message must be set before any of them is called.
    */
   public CouponItem(BookingContext host, SequenceChecker clock) {
      this.host = host;
      this.clock = clock;
   }

   @Override
   public EntityId getCouponId() {
      return this.getMessage().id;
   }

   @Override
   public EntityId getCampaignId() {
      return this.getMessage().campaignId;
   }

   public Money getOffer() {
      return this.getMessage().offer;
   }

   /**
    * The server time the coupon was given at.
    */
   public long getStartTime() {
      return this.getMessage().startTime;
   }

   public EntityId getReferralId() {
      return this.getMessage().referralId;
   }

   public double getAmount() {
      return this.getMessage().amount;
   }

   @Override
   public String getTitle() {
      return this.getMessage().title;
   }

   @Override
   public String getValueText() {
      // Hands both the money offer and the amount to formatFare, the same pair ReferralItem passes
      // for its rewards.
      return RideUtils.formatFare(this.host.getMoneyFormatter(), this.host.getShareFormatter(), this.getMessage().offer, this.getMessage().amount);
   }

   public String formatOffer() {
      Money offer = this.getMessage().offer;
      // Returns null rather than formatting when the coupon carries no money offer.
      return offer != null?this.host.getMoneyFormatter().format(offer):null;
   }

   public String formatCode() {
      Money offer = this.getMessage().offer;
      // Plain string of the offer with no currency formatting; null when there is no offer.
      return offer != null?MoneyMath.toPlainString(offer):null;
   }

   public String formatAmount() {
      return RideUtils.formatDistance(this.host.getShareFormatter(), this.getMessage().amount);
   }

   @Override
   public String getUsagesLeftText() {
      String remainingUsages = null;
      CouponData coupon = this.getMessage();
      if(coupon.limitedUsage) {
         // Remaining rides are the maximum minus the used count, e.g. 5 allowed and 2 used gives
         // 3.
         int rides = coupon.maxUsages - coupon.usedCount.intValue();
         remainingUsages = this.strings().remainingTrips(String.valueOf(rides));
      }

      // Null when usage is unlimited, so no usage line is shown.
      return remainingUsages;
   }

   @Override
   public String getExpiryText() {
      CouponData coupon = this.getMessage();
      long expirationTimestamp = coupon.expiresAt;
      // Only active coupons with a positive expiry get a countdown; zero or below means the coupon
      // has no expiry here.
      if(this.isActive() && expirationTimestamp > 0L) {
         long localExpiry = this.clock.toLocalTime(expirationTimestamp);
         long timeRemainingMs = localExpiry - System.currentTimeMillis();
         if(timeRemainingMs > 0L) {
            // Whole days are counted with integer division and then one is added, e.g. 86400000 ms
            // left gives 1 + 1 = 2, and 129600000 ms (a day and a half) also gives 2.
            long days = timeRemainingMs / 86400000L + 1L;
            return this.strings().expiresInDays(String.valueOf(days));
         }
      }

      // Null when inactive, without an expiry, or already past it.
      return null;
   }

   @Override
   public String getDescription() {
      return this.getMessage().description;
   }

   @Override
   public PromoType getPromoType() {
      return PromoType.COUPON;
   }

   @Override
   public String getKey() {
      return this.getMessage().id.toString();
   }

   @Override
   public boolean isActive() {
      return this.getMessage().status == CouponStatus.ACTIVE;
   }

   /**
    * Whether a ride can take the coupon now: it is active, has rides left and has not expired.
    */
   public boolean isApplicable() {
      CouponData coupon = this.getMessage();
      // A null usedCount counts as no rides used, so a limited coupon with no count still has
      // rides left.
      boolean ridesLeft = !coupon.limitedUsage || coupon.usedCount == null || coupon.usedCount.intValue() < coupon.maxUsages;
      // An expiresAt of zero or below never expires; otherwise the local expiry must lie after the
      // current time.
      return this.isActive() && ridesLeft && (coupon.expiresAt <= 0L || this.clock.toLocalTime(coupon.expiresAt) > System.currentTimeMillis());
   }

   private BookingStrings strings() {
      return this.host.getStrings();
   }
}
