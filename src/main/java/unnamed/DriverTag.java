/*
 * Holds one driver's tag on an order: its own id, the order's id, the driver entry and the card
 * colour flag. All four are set once by the constructor, and the getters only return them.
 */
package unnamed;

/**
 * A driver that was asked to take an order while it searches, shown on the order's map.
 */
public class DriverTag {

    private final EntityId id;
    private final EntityId orderId;
    private final DriverEntry driver;
    private final boolean greenCard;

    public DriverTag(EntityId id, EntityId orderId, DriverEntry driver, boolean greenCard) {
        this.id = id;
        this.orderId = orderId;
        this.driver = driver;
        this.greenCard = greenCard;
    }

    public EntityId getId() {
        return id;
    }

    public EntityId getOrderId() {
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
