/*
 * States a favourite control shows: empty, filled, or set on the map.
 */
package unnamed;

public enum FavouriteState {
    FAVOURITE_EMPTY, FAVOURITE_FILL, SET_ON_MAP
}
