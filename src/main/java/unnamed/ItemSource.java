package unnamed;

/**
 * Something an address row can be made from.
 */
public interface ItemSource {

    /**
     * @param fetchOnly whether the row only shows the address, offering no action on it
     * @return the row, or null when there is nothing to show yet
     */
    AddressItem toAddressItem(AddressFormatter formatter, boolean fetchOnly);
}
