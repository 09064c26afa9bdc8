/*
 * Enum with the single value SAVED.
 */
package unnamed;

/**
 * The icon of an address row: a star when the address is a saved place; the stop's pin shows
 * otherwise.
 */
public enum FavouriteIcon {
    SAVED
}
