/*
 * Pairs a bonus currency with a conversion rate between minor units.
 */
package unnamed;

/**
 * The currency a region pays bonuses in, and how many of its minor units one minor unit of the
 * fares' currency is worth.
 */
public class ExchangeInfo {

    public Currency currency;
    /**
     * For example, with a rate of 2.5, 100 minor units of the fares' currency are worth 250 minor
     * units of this currency.
     */
    public double rate;

    ExchangeInfo() {
    }

    public ExchangeInfo(Currency currency, double rate) {
        this.currency = currency;
        this.rate = rate;
    }
}
