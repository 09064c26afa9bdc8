package unnamed;

/**
 * What the booking knows about the order it is about to create: the order with the terms it will
 * be created on.
 */
public class DriverOrderState {

    public final ActiveOrder activeOrder;

    public DriverOrderState(Promotion promotion) {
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
