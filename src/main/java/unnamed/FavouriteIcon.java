package unnamed;

/**
 * The icon at the start of an address row: a plain pin, or the star of a saved place.
 */
public enum FavouriteIcon {
    NONE,
    FAVOURITE
}
