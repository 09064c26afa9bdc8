package unnamed;

/**
 * Something with a price.
 */
public interface PriceInfoHolder {

    /**
     * The price, or null while there is none.
     */
    PriceInfo getPriceInfo();
}
