package unnamed;

/**
 * A driver that was asked to take an order while it searches, shown on the order's map.
 */
public class DriverTag {

    private final CardId id;
    private final CardId orderId;
    private final DriverEntry driver;
    private final boolean greenCard;

    public DriverTag(CardId id, CardId orderId, DriverEntry driver, boolean greenCard) {
        this.id = id;
        this.orderId = orderId;
        this.driver = driver;
        this.greenCard = greenCard;
    }

    public CardId getId() {
        return id;
    }

    public CardId getOrderId() {
        return orderId;
    }

    public DriverEntry getDriver() {
        return driver;
    }

    /**
     * Whether the driver has accepted the order (green) rather than still deciding (yellow).
     */
    public boolean hasGreenCard() {
        return greenCard;
    }
}
