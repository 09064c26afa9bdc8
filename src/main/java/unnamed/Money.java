/*
 * Holds an amount in minor units and its currency. The amount can change after construction; the
 * currency cannot.
 */
package unnamed;

/**
 * An amount in the currency's minor unit (cents for USD), with its currency.
 */
public class Money {

    public long amount;
    public final Currency currency;

    /**
     * For the message codec, which sets the fields.
     */
    private Money() {
        // The currency is final, so this constructor has to give it a value.
        currency = null;
    }

    public Money(long amount, Currency currency) {
        this.amount = amount;
        this.currency = currency;
    }
}
