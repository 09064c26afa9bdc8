/*
 * Immutable wrapper around the AddressInfo of one place that a place search found.
 */
package unnamed;

/**
 * One place found near a point.
 */
public class SearchResult {

    private final AddressInfo address;

    public SearchResult(AddressInfo address) {
        this.address = address;
    }

    public AddressInfo getAddress() {
        return address;
    }
}
