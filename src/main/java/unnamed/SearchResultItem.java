/*
 * Turns one SearchResult into a complete address-point row. The formatter fills a new AddressItem
 * with the address name as title and GeoUtils.describe of the address as subtitle, and copyFrom
 * copies it into this item. The SearchResult is kept for distance sorting and address lookups.
 */
package unnamed;

class SearchResultItem extends AddressItem {
    SearchResult result;

    SearchResultItem(AddressSearchManager owner, SearchResult result, FormatterProvider formatterProvider) {
        super();
        this.result = result;
        AddressInfo address = result.getAddress();
        copyFrom(
                formatterProvider.getFormatter()
                        .fill(
                                new AddressItem(),
                                PointType.ADDRESS_POINT,
                                address,
                                address.name,
                                GeoUtils.describe(address, 0f),
                                false,
                                true,
                                CompletionState.Complete));
    }

    /**
     * AddressSearchManager.getDistanceAt measures from lastLocation to this point.
     */
    MapPoint getLocation() {
        return result.getAddress().location;
    }
}
