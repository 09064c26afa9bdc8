/*
 * Wraps an AddressInfo and splits its address line at the first ", ": the part before it is the
 * street part, the rest is the city. The street part's last word is the house number when it
 * starts with a digit.
 */
package unnamed;

/**
 * A place the address service found.
 */
public class Place {

    public final AddressInfo info;

    public Place(AddressInfo info) {
        this.info = info;
    }

    public String getName() {
        return info.name;
    }

    /**
     * The street of the address line ("Market Street 10, Berlin" gives "Market Street").
     */
    public String getStreet() {
        String street = streetPart();
        String number = getHouseNumber();
        // Cuts the number's length off the end, e.g. "Main St 5B" drops "5B" and trims to "Main
        // St"; a null address returns null.
        return number != null ? street.substring(0, street.length() - number.length()).trim() : street;
    }

    /**
     * The number that ends the street part of the address line, or null.
     */
    public String getHouseNumber() {
        String street = streetPart();
        // With no space, lastIndexOf gives -1 and the whole street part is taken; a null street
        // part becomes "" and so gives null.
        String number = street == null ? "" : street.substring(street.lastIndexOf(' ') + 1);
        return !number.isEmpty() && Character.isDigit(number.charAt(0)) ? number : null;
    }

    /**
     * What follows the street in the address line, or null.
     */
    public String getCity() {
        int comma = info.address == null ? -1 : info.address.indexOf(", ");
        // Only the first comma splits, so "A 1, Berlin, Germany" gives "Berlin, Germany".
        return comma < 0 ? null : info.address.substring(comma + 2);
    }

    private String streetPart() {
        int comma = info.address == null ? -1 : info.address.indexOf(", ");
        return comma < 0 ? info.address : info.address.substring(0, comma);
    }
}
