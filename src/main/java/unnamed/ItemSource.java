package unnamed;

/**
 * What a row shows of a waypoint.
 */
public interface ItemSource {

    /**
     * @param fetchOnly true when the row only shows the place and cannot be edited
     * @return the row, or null when the waypoint has no place
     */
    AddressItem toAddressItem(AddressFormatter formatter, boolean fetchOnly);
}
