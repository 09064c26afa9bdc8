/*
 * Turns one PlaceSuggestion into an address-point row, passing its title to init twice and its
 * subtitle once.
 */
package unnamed;

class AddressSuggestionItem extends AddressItem {
    PlaceSuggestion place;

    AddressSuggestionItem(DelayedPlaceSearch owner, PlaceSuggestion place) {
        super();
        this.place = place;
        init(PointType.ADDRESS_POINT, place.getTitle(), place.getSubtitle(), null, true, place.getTitle());
    }
}
