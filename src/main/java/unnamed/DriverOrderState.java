/*
 * Bundles the candidate tariffs with the order being prepared, and places the promotion at
 * activeOrder.details.promotion.
 */
package unnamed;

import java.util.List;

/**
 * What the booking knows about the order it is about to create: the tariffs offered at the pickup,
 * which it may be created on, and the terms it will be created on.
 */
public class DriverOrderState {

    public final List<DriverCandidate> candidates;
    public final ActiveOrder activeOrder;

    public DriverOrderState(List<DriverCandidate> candidates, Promotion promotion) {
        this.candidates = candidates;
        // The order and its terms are built here from the promotion alone, so a change of coupon
        // means building a new state.
        activeOrder = new ActiveOrder(promotion);
    }

    /**
     * The order being prepared.
     */
    public static class ActiveOrder {

        public final Terms details;

        ActiveOrder(Promotion promotion) {
            details = new Terms(promotion);
        }
    }

    /**
     * The terms of the order being prepared: the promotion that goes with it.
     */
    public static class Terms {

        public final Promotion promotion;

        Terms(Promotion promotion) {
            this.promotion = promotion;
        }
    }
}
