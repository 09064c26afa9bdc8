package unnamed;

/**
 * The coupon a new order is created with, and its campaign; both null when no coupon applies.
 */
public class Promotion {

    public CardId couponId;
    public CardId campaignId;

    Promotion() {
    }

    public Promotion(CardId couponId, CardId campaignId) {
        this.couponId = couponId;
        this.campaignId = campaignId;
    }
}
