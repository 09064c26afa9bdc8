package unnamed;

/**
 * A stop of the ride that PlacesListener hears added or removed.
 */
public class StopItem {
}
