/*
 * Immutable holder for one whole number on a tariff card.
 */
package unnamed;

/**
 * A whole number shown on a tariff card, such as a price in the currency's minor unit.
 */
public class LongValue {

    public final long value;

    public LongValue(long value) {
        this.value = value;
    }
}
