package unnamed;

/**
 * The directions and distance service the booking's estimates use.
 */
public interface Coordinates {
}
