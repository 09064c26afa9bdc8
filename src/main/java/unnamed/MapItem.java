package unnamed;

/**
 * Something the map shows. The map asks its createMarker for the overlay that draws an item, and
 * keeps that overlay until the item is removed.
 */
public interface MapItem {
}
