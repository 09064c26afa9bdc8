/*
 * Wraps the server's PreofferState and turns its raw fields into typed values: the order id, a
 * PriceInfo built from price, currency and the two texts, and the time left.
 */
package unnamed;

/**
 * A driver's offer for a searching order, kept in step with the server; its time left runs on
 * the server's clock.
 */
public class Preoffer extends EntityWithInfo<PreofferState> {

    private final SyncedClock clock;

    public Preoffer(SyncedClock clock) {
        this.clock = clock;
    }

    public EntityId getOrderId() {
        return new EntityId(getMessage().orderId);
    }

    @Override
    public PriceInfo getPriceInfo() {
        PreofferState state = getMessage();
        return state == null ? null : new PriceInfo(new Money(state.price, new Currency(state.currency)), state.priceText,
                state.description);
    }

    /**
     * The time left before the offer runs out, in milliseconds; 0 once it has.
     */
    public long getRemainingTime() {
        // Clamped at zero: with expiresAt 10000 and a synced time of 9400 this gives 600; at 10500
        // it gives 0, not -500.
        return Math.max(0, getMessage().expiresAt - clock.getTime());
    }
}
