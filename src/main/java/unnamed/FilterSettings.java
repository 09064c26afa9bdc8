/*
 * Immutable pair of a price-visibility flag and the formatter for prices, both set once in the
 * constructor.
 */
package unnamed;

/**
 * How the service-class list shows prices: whether at all, and with which formatter.
 */
public class FilterSettings {

    public final boolean showPrices;
    public final PriceFormatter formatter;

    public FilterSettings(boolean showPrices, PriceFormatter formatter) {
        this.showPrices = showPrices;
        this.formatter = formatter;
    }
}
