package unnamed;

import java.util.List;

/**
 * The place search the map and the address screens use.
 */
public interface PlaceSearch {

    /**
     * The places matching a typed text.
     *
     * @param areaId keeps the search to the places of this area, when not null
     */
    Maybe<List<PlaceSuggestion>> searchPlaces(String query, SearchFilter filter, String areaId);

    /**
     * The full address of a suggestion.
     */
    Maybe<AddressInfo> getAddress(PlaceSuggestion suggestion);
}
