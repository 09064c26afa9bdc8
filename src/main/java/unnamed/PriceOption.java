/*
 * A plain holder with public fields, collected in PriceOptions.
 */
package unnamed;

/**
 * A fixed price for a trip: the driver it comes from, as optionId, and its amount in the
 * currency's minor unit.
 */
public class PriceOption {

    public EntityId optionId;
    public long amount;
}
