package unnamed;

/**
 * A drop-off point that PlacesListener hears added or removed.
 */
public class DropOffItem {
}
