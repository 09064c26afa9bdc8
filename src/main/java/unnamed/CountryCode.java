/*
 * Holds one region's display data, fixed at construction. toString joins name and dial code, so a
 * region named "United Kingdom" with "+44" prints as "United Kingdom (+44)"; that string is what a
 * list that shows items by toString displays.
 */
package unnamed;

/**
 * One region a phone number can belong to: its two-letter code, its dial code and its name in the
 * device's language.
 */
public class CountryCode {

    private final String code;
    private final String dialCode;
    private final String name;
    private final int flagResId;

    public CountryCode(String code, String dialCode, String name, int flagResId) {
        this.code = code;
        this.dialCode = dialCode;
        this.name = name;
        this.flagResId = flagResId;
    }

    /**
     * @return the upper-case two-letter code, for example "GB"
     */
    public String getCode() {
        return code;
    }

    /**
     * @return the dial code with its plus sign, for example "+44"
     */
    public String getDialCode() {
        return dialCode;
    }

    public String getName() {
        return name;
    }

    /**
     * @return the flag's drawable, or 0 when there is none
     */
    public int getFlagResId() {
        return flagResId;
    }

    @Override
    public String toString() {
        return name + " (" + dialCode + ")";
    }
}
