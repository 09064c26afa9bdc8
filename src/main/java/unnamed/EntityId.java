/*
 * Wraps the server's id text. Equality and hashing use that text alone, and toString returns it
 * unchanged.
 */
package unnamed;

/**
 * The server's id of an entity (an order, driver, card, coupon, campaign or referral). Ids with
 * the same text are equal.
 */
public class EntityId {

    private final String value;

    /**
     * For the message codec, which sets the fields.
     */
    private EntityId() {
        // Leaves value null. equals and hashCode need a non-null value, so such an id must have
        // its value filled before it is compared or used as a key.
        value = null;
    }

    public EntityId(String value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object o) {
        // Compares the text only, so two ids with the same text are equal even when they belong to
        // different kinds of entity.
        return o instanceof EntityId && value.equals(((EntityId) o).value);
    }

    @Override
    public int hashCode() {
        return value.hashCode();
    }

    @Override
    public String toString() {
        return value;
    }
}
