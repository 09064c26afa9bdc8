/*
 * A tariff option with its name, price and languages, inheriting all fee fields from Trip.
 */
package unnamed;

import java.util.List;

/**
 * An option a tariff offers (a child seat, a driver who speaks a language...): its name, its price
 * per priceUnit, the languages it covers, and its own fees.
 */
public class TripOption extends Trip {

    public String name;
    /**
     * Charged per priceUnit, which is kept as free text.
     */
    public long price;
    public String priceUnit;
    public List<String> languages;
}
