/*
 * Fills an AddressItem in place and returns the same item, taking each text from the argument when
 * one is given and from the address otherwise.
 */
package unnamed;

/**
 * Fills address rows: a row without a title takes the address's name, and one without a subtitle
 * its address line.
 */
public class AddressFormatter {

    public AddressItem fill(AddressItem item, PointType type, AddressInfo address, String title, String subtitle,
            boolean readOnly, boolean keepAddress, CompletionState completion) {
        String rowTitle = title != null ? title : address != null ? address.name : null;
        String rowSubtitle = subtitle != null ? subtitle : address != null ? address.address : null;
        // The row's title also serves as its search text, and keepAddress false stores no address
        // in the row.
        item.init(type, rowTitle, rowSubtitle, keepAddress ? address : null, readOnly, rowTitle);
        return item;
    }
}
