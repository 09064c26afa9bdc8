/*
 * A mutable holder of an owner id and its places; places starts as an empty list.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * A stored list of a passenger's saved places.
 */
public class PlacesSnapshot {

    public EntityId ownerId;
    public List<SavedPlace> places = new ArrayList<>();
}
