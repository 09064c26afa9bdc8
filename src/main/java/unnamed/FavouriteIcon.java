package unnamed;

/**
 * The icon of an address row: the stop's pin, or a star when the address is a saved place.
 */
public enum FavouriteIcon {
    PIN, SAVED
}
