/*
 * An immutable holder of a parsed phone number, with the CountryCode and the national number kept
 * apart and stored as the constructor gets them, without checks.
 */
package unnamed;

/**
 * A phone number split into its region and the number within the region.
 */
public class ParsedPhone {

    private final CountryCode country;
    private final String number;

    public ParsedPhone(CountryCode country, String number) {
        this.country = country;
        this.number = number;
    }

    public CountryCode getCountry() {
        return country;
    }

    /**
     * @return the national number, without the dial code; empty when only the region is known
     */
    public String getNumber() {
        return number;
    }
}
