package unnamed;

/**
 * An amount in the currency's minor unit (cents for USD), with its currency.
 */
public class Money {

    public long amount;
    public final Currency currency;

    public Money(long amount, Currency currency) {
        this.amount = amount;
        this.currency = currency;
    }
}
