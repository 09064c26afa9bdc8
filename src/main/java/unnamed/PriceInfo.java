/*
 * An immutable value set once in its constructor; Preoffer builds it from a PreofferState, with
 * rawPrice holding the amount as Money before any formatting.
 */
package unnamed;

/**
 * The price of an offer: the amount, the words that go with it (such as "fixed"), and what it is
 * for.
 */
public class PriceInfo {

    public final Money rawPrice;
    public final String priceText;
    public final String description;

    public PriceInfo(Money rawPrice, String priceText, String description) {
        this.rawPrice = rawPrice;
        this.priceText = priceText;
        this.description = description;
    }
}
