/*
 * Searches in two steps: searchAll lists results near a location, then getAddress turns one chosen
 * result into an AddressInfo, both answering through a Maybe.
 */
package unnamed;

import java.util.List;

/**
 * Finds places near a point.
 */
public interface AddressSearchSource {

    /**
     * @param radius how far from the location, in meters; null for the source's own choice
     */
    Maybe<List<SearchResult>> searchAll(MapPoint location, Float radius);

    /**
     * The full address of a place this source found.
     */
    Maybe<AddressInfo> getAddress(SearchResult result);

    SourceType getSource();
}
