/*
 * Tags a place list with the source its entries came from.
 */
package unnamed;

/**
 * Which source found the places a list shows: the places around a point, or, when there are none,
 * the address of the point itself.
 */
public enum SourceType {
    PLACES, ADDRESSES
}
