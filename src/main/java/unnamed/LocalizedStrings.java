/*
 * Titles for the lines of a booking summary, one getter per line.
 */
package unnamed;

/**
 * The titles of the lines of a booking summary.
 */
public interface LocalizedStrings {

    /**
     * Each getter returns the heading for one summary line in the table's language.
     */
    String getPriceTitle();

    String getPickupTitle();

    String getDropoffTitle();

    String getLocationTitle();

    String getPaymentTitle();
}
